// Stand-in for the obfuscated hidden-string decoder: hands back the text given, undecoded.
package i.a.a.a.a.a.a;

public final class c {

    public static String a(String encoded) {
        return encoded;
    }
}
