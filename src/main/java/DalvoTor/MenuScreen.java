/*
 * Draws an info menu (title, version, credits, privacy link, close image) and turns key and
 * pointer input into a selection index and platformRequest calls. The index cycles from 0 to 2: 0
 * opens AdLinks.rateUrl, 1 opens the privacy policy URL and 2 opens AdLinks.bannerLink. drawMenu
 * marks the selected index with a 2-pixel bar. handlePointer maps taps onto the same handleKey
 * codes, so a tap in a hot zone activates whichever item is already selected.
 */
package DalvoTor;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen that shows a simple menu.
 */
public final class MenuScreen {

  private AdLinks owner;

  int baselineY = GameState.screenHeight;
  private int screenWidth = GameState.screenWidth;

  Font font = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL );
  int selectedItem = 1;
  private int itemCount =1;
  private int firstItem;
  private int lastItem;
  private boolean[] enabled = new boolean[] { true, true};
  


  public MenuScreen( AdLinks owner ) {
    this.owner = owner;
    // avoid selection of disabled items:
    if( enabled[ 0 ] ) {
      firstItem = 0;
    } else {
      firstItem = 1;
    }
    if( enabled[ enabled.length - 1 ] ) {
      lastItem = itemCount;
      lastItem = lastItem+1;
    } else {
      lastItem = itemCount;
    }
  }

  final void drawMenu( Graphics g ) {

    g.setColor( 255, 255, 255 );
    g.setFont( font );
    g.drawString( "Dr Driving Pro", screenWidth / 2, 50+ font.getHeight() - owner.yOffset, Graphics.HCENTER | Graphics.TOP );
    // These lines step down by font height plus 5 below the banner: a banner of 40 and a font of
    // 12 put this one at 40 + 5 + 2 * 17 = 79, less yOffset.
    g.drawString( "Version: 1.0.0", screenWidth / 2, AdLinks.bannerImage.getHeight() + 5 + 2 * ( font.getHeight() + 5 ) - owner.yOffset, Graphics.HCENTER | Graphics.TOP );
    g.drawString( "Developed By:", screenWidth / 2, AdLinks.bannerImage.getHeight() + 5 + 3 * ( font.getHeight() + 5 ) - owner.yOffset, Graphics.HCENTER | Graphics.TOP );
    g.drawString( "Example Studio", screenWidth / 2, AdLinks.bannerImage.getHeight() + 5 + 4 * ( font.getHeight() + 5 ) - owner.yOffset, Graphics.HCENTER | Graphics.TOP );
    g.setColor( 255, 255, 255 );
    g.drawString( "Read Privacy policy", screenWidth / 2, baselineY - AdLinks.bannerImage.getHeight() - (font.getHeight() + 5 ) + owner.yOffset, Graphics.HCENTER | Graphics.TOP );
    g.drawImage( ImageCropper.closeImage, screenWidth - ImageCropper.closeImage.getWidth(), baselineY - ImageCropper.closeImage.getHeight(), Graphics.TOP | Graphics.LEFT );
    // Only one highlight is drawn: the top banner bar for index 0, the bottom banner bar for index
    // 2 when adLink is set, and otherwise a white underline under the privacy text. The underline
    // also appears when index 0 or 2 lacks its image or link.
    try {
    if(  AdLinks.bannerImage != null && selectedItem == 0 ) {
        g.setColor( 246, 234, 46 );
        g.fillRect( 0, AdLinks.bannerImage.getHeight() -owner.yOffset, screenWidth, 2 );
      }else if(  AdLinks.adLink != null && selectedItem == itemCount+1 ) {	  
        g.setColor( 246, 234, 46 );
        g.fillRect( 0, baselineY - AdLinks.bannerImage.getHeight() - 2+owner.yOffset, screenWidth, 2 );
      
      } else { 
    	  g.fillRect( screenWidth / 2 - font.stringWidth( "Read Privacy policy" )/2, baselineY - AdLinks.bannerImage.getHeight() - 5+owner.yOffset, font.stringWidth( "Read Privacy policy" ), 2 );
      
      }
	    }catch(Exception e){
	    	
	    }


  }

  protected final void handleKey( int keyCode ) {
    switch( keyCode ) {
      // Steps wrap: forward from 2 goes to 0, and back from 0 goes to 2.
      case -2:
        selectedItem++;
        if( selectedItem > lastItem ) {
           selectedItem = firstItem;
        }
        break;
      case -1:
        selectedItem--;
        if( selectedItem < firstItem ) {
          selectedItem = lastItem;
        }
        break;
      // A failed platformRequest is only logged, and indices outside 0 to 2 do nothing.
      case -5:
        if( selectedItem == 0 ) {
          try{
          this.owner.midlet.platformRequest( AdLinks.rateUrl );
          }catch(Exception e){ System.out.println("Add");
          }
        }else if( selectedItem == 1 ) {
            try{
            this.owner.midlet.platformRequest( Constants.privacyPolicyUrl );
            }catch(Exception e){ System.out.println("Add");
            }
          }else if( selectedItem == itemCount+1 ) {
          try{
            this.owner.midlet.platformRequest( AdLinks.bannerLink );
            }catch(Exception e){ System.out.println("Add");
            }
         }
    	  
        break;
      case -7:
        // After setting bannerLink this case falls through into the empty -6 case.
        AdLinks.bannerLink = AdLinks.rateUrl;	
      case -6:
        break;
    }
  }


  /**
   * The first test leaves out the close image's corner, so a tap there reaches the last branch.
   * Most bounds are strict, so a tap exactly on an edge matches nothing.
   */
  protected final void handlePointer( int x, int y ) {
    if( (x > 0 && x < screenWidth && y > baselineY - AdLinks.bannerImage.getHeight() && y < baselineY - ImageCropper.closeImage.getHeight() )||
    	(x > 0 && x < screenWidth - ImageCropper.closeImage.getWidth() && y > baselineY - AdLinks.bannerImage.getHeight() && y < baselineY )) {
      handleKey( -5 ); 
      }else if( y >= baselineY - AdLinks.bannerImage.getHeight()- (font.getHeight() + 5 ) && y < baselineY - AdLinks.bannerImage.getHeight() ) {
      handleKey( -5 );
      }else if( (x > 0 && x < screenWidth && y > 0 && y < AdLinks.bannerImage.getHeight()) ) {
      handleKey( -5 );
    }else if( (x > screenWidth - ImageCropper.closeImage.getWidth() && y > baselineY - ImageCropper.closeImage.getHeight() ) ){ 
      AdLinks.bannerLink = AdLinks.rateUrl;
      
    }
  }



}
