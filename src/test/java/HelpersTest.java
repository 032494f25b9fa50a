import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import DalvoTor.Host;

/**
 * The default-package helpers: JsonArray with its tokenizer and formatter, and AdsRecordStore.
 */
public class HelpersTest {

    private static String parse(String text) throws JsonException {
        return new JsonArray(new JsonTokenizer(text)).toString();
    }

    private static void assertSyntaxError(String text) {
        try {
            parse(text);
            fail(text);
        } catch (JsonException e) {
        }
    }

    @Test
    public void jsonArrayParsesAndWritesCompactText() throws Exception {
        assertEquals("[1,\"a\\\"b\",null,null,[true,2.5],\"x\"]", parse("[1, \"a\\\"b\", null,, [true,2.5];x,]"));
        assertSyntaxError("[1 2]");
    }

    @Test
    public void jsonValuesKeepTheirTypesAndEscapes() throws Exception {
        assertEquals("[\"A\\n\\u0001\",12345678901,-0.5,false,[]]", parse("[\"\\u0041\\n\\u0001\", 12345678901, -0.5, false, []]"));
        // A number too big for a double cannot be written back.
        assertNull(parse("[1e999]"));
        assertSyntaxError("[\"open");
        assertSyntaxError("[1,;2]");
    }

    @Test
    public void adsRecordStorePutsOverwritesAndGetsValues() throws Exception {
        Host.start();
        AdsRecordStore.putValue("first", "1");
        AdsRecordStore.putValue("second", "2");
        AdsRecordStore.putValue("first", "3");
        assertEquals("3", AdsRecordStore.getValue("first"));
        assertEquals("2", AdsRecordStore.getValue("second"));
        assertEquals("", AdsRecordStore.getValue("missing"));
    }
}
