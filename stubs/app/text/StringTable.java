// Stand-in for the app's table of hidden strings. It decodes nothing and hands back no hidden
// text: only the id it was given, as text. Jobs that need a hidden string's real value stop there.
package app.text;

public class StringTable {

    public static String decryptString(long id) {
        return Long.toString(id);
    }
}
