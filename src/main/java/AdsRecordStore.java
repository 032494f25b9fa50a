/*
 * Keeps string key/value pairs in one MIDP record store, with each record holding "#key#value".
 * getValue and putValue each open the store, scan its records for the key marker, and close it
 * again, so the store is not left open between calls. When no record matched, putValue hands off
 * to appendRecord. On failure the store is closed through closeStore, and the caller gets an empty
 * string or the exception message.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class AdsRecordStore {


    private static RecordStore recordStore;
    private static String storeName = "moonglabsadsserver";

    private AdsRecordStore(){

    }

    /**
     * Returns the text after the marker, up to the end of the record. For a record "#score#42" and
     * key "score" this gives "42". If several records contain the marker, the last one scanned
     * wins. "" is returned when none matches or the store fails.
     */
    public static final String getValue(String key) {

        String s = "";
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String marker = '#' + key + '#';
                byte[] b = recordStore.getRecord(i);
                String out = new String(b);
                if (out.indexOf(marker) >= 0) {
                    s = out.substring((out.indexOf(marker)) + marker.length());
                }
            }

            recordStore.closeRecordStore();

        } catch (RecordStoreException rse) {
            closeStore();
            return "";
        }
        return s;
    }


    public static final String putValue(String key, String value) {

        String s = "";
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String marker = '#' + key + '#';
                byte[] b = recordStore.getRecord(i);
                String out = new String(b);
                // Every matching record is rewritten, not only the first. s is set only on a
                // match, which is what the check after the loop relies on.
                if (out.indexOf(marker) >= 0) {
                    s = '#' + key + '#' + value;
                    recordStore.setRecord(i, s.getBytes(), 0, s.getBytes().length);
                }
            }
            recordStore.closeRecordStore();

            // No existing record held the key, so add a new one.
            if (s=="") {
               return appendRecord(key, value);
            }
        } catch (RecordStoreException rse) {
            closeStore();
            return rse.getMessage();
        }
        return "";
    }


     /**
      * Reopens the store because putValue has already closed it. Returns "" on success or the
      * exception message on failure.
      */
     private static final String appendRecord(String key, String value) {
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            // Add a record
            String output = '#' + key + '#' + value;
            recordStore.addRecord(output.getBytes(), 0, output.getBytes().length);
            recordStore.closeRecordStore();
        } catch (RecordStoreException rse) {
            closeStore();
            return rse.getMessage();
        }
        return "";
    }

    // Closes the store that a failed call opened; a store that is not open stays as it is.
    private static final void closeStore() {
        if (recordStore != null) {
            try {
                recordStore.closeRecordStore();
            } catch (RecordStoreException rse) {
            }
        }
    }

}
