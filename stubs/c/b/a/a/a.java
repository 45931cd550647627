// Stand-in for the StringBuilder helper that the decompiled code calls
package c.b.a.a;

public final class a {
    public static StringBuilder k(String text) {
        return new StringBuilder(text);
    }

    public static String i(StringBuilder builder, String text, String end) {
        return builder.append(text).append(end).toString();
    }
}
