/*
 * Holds four fixed integer identifiers as compile-time constants that callers copy in.
 */
package app.ids;

public final class IdConstants {

    public static final int ID_A = 2131886085;
    public static final int ID_B = 2131886490;
    public static final int ID_C = 2131886502;
    public static final int ID_D = 2131886503;
}
