/*
 * Publishes fixed int tables and int positions as static constants, with no methods and no state
 * that changes after class loading. Each STYLEABLE array holds a short list of int values in
 * ascending order, and several arrays repeat values found in others, so one value can sit at
 * different positions in different arrays. The ATTR constants are non-negative ints from 0 to 126.
 * When one is used as an array position, it must be checked against that array's length, since the
 * same number is valid for a long array and out of range for a short one.
 */
package app.ids;

/**
 * Every member is static, so callers reach everything through the class name. The ints are
 * compile-time constants copied into each caller when it is compiled, so changing one means
 * recompiling every class that uses it, while the array fields are read from this class at run
 * time.
 */
public final class StyleableIds {

    /**
     * Holds 29 entries, valid positions 0 to 28. It shares ten values with STYLEABLE_W2 (the run
     * 2130903322 to 2130903327 plus 2130903679, 2130903828, 2130903941 and 2130904054) and five
     * with STYLEABLE_y, but at different positions: 2130903941 is position 25 here and position 18
     * in STYLEABLE_W2. Each array field refers to one shared instance, so writing an element
     * changes what every reader of that field sees.
     */
    public static final int[] STYLEABLE_a = new int[]{
        2130903111,
        2130903118,
        2130903119,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903327,
        2130903366,
        2130903387,
        2130903388,
        2130903412,
        2130903507,
        2130903514,
        2130903522,
        2130903523,
        2130903527,
        2130903544,
        2130903562,
        2130903679,
        2130903777,
        2130903828,
        2130903835,
        2130903836,
        2130903941,
        2130903945,
        2130904054,
        2130904066
    };

    /**
     * A single entry, so only position 0 is valid; position 0 returns 16842931, the same value
     * that opens STYLEABLE_n1.
     */
    public static final int[] STYLEABLE_t = new int[]{
        16842931
    };

    /**
     * Also a single entry; unlike STYLEABLE_t, its value does not recur in any other array in this
     * class.
     */
    public static final int[] STYLEABLE_v = new int[]{
        16843071
    };

    /**
     * Empty, with length 0, so every position including 0 throws ArrayIndexOutOfBoundsException
     * and a loop over it runs zero times.
     */
    public static final int[] STYLEABLE_x = new int[]{

    };

    /**
     * Six entries; all but 2130903284 also occur in STYLEABLE_a, where they sit at positions 0, 1,
     * 13, 26 and 28 instead of 0, 1, 3, 4 and 5 here.
     */
    public static final int[] STYLEABLE_y = new int[]{
        2130903111,
        2130903118,
        2130903284,
        2130903507,
        2130903945,
        2130904066
    };

    /**
     * Two entries, positions 0 and 1; neither value recurs in the other arrays.
     */
    public static final int[] STYLEABLE_E = new int[]{
        2130903432,
        2130903550
    };

    /**
     * Eight entries; its first value, 16842994, is also the middle entry of STYLEABLE_H3, so the
     * same value is position 0 here and position 1 there.
     */
    public static final int[] STYLEABLE_F = new int[]{
        16842994,
        2130903171,
        2130903172,
        2130903668,
        2130903669,
        2130903773,
        2130903896,
        2130903902
    };

    /**
     * Six entries, value for value the same as STYLEABLE_G2; they are separate array objects, so
     * an element written in one does not change the other.
     */
    public static final int[] STYLEABLE_O = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Two entries; 16843161 at position 1 here is position 0 of STYLEABLE_Q and the only entry of
     * STYLEABLE_H2.
     */
    public static final int[] STYLEABLE_P = new int[]{
        16842960,
        16843161
    };

    public static final int[] STYLEABLE_Q = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Four entries in ascending order, so the one value below 17 million comes first; the largest
     * values in this class, around 2.13 billion, still fit below the int maximum of 2147483647.
     */
    public static final int[] STYLEABLE_R = new int[]{
        16843033,
        2130903920,
        2130904052,
        2130904053
    };

    /**
     * Four entries; its first value, 16843074, is also position 2 of STYLEABLE_I2.
     */
    public static final int[] STYLEABLE_V = new int[]{
        16843074,
        2130904048,
        2130904049,
        2130904050
    };

    /**
     * Seven entries; it opens with 16842804, the same value found at position 0 of STYLEABLE_i0.
     */
    public static final int[] STYLEABLE_a0 = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Holds 21 entries, positions 0 to 20. Its last two values, 2130903989 and 2130904024, are
     * also the last two of STYLEABLE_J2, and 2130903485 and 2130903494 appear in both too, at
     * positions 15 and 16 here but 12 and 13 there.
     */
    public static final int[] STYLEABLE_i0 = new int[]{
        16842804,
        2130903104,
        2130903105,
        2130903106,
        2130903107,
        2130903108,
        2130903396,
        2130903397,
        2130903398,
        2130903399,
        2130903401,
        2130903402,
        2130903403,
        2130903404,
        2130903463,
        2130903485,
        2130903494,
        2130903585,
        2130903661,
        2130903989,
        2130904024
    };

    /**
     * The longest array, 127 entries at positions 0 to 126, and the only one with more than 30, so
     * ATTR_C0 (86) and ATTR_D0 through ATTR_N0 (116 to 126) are in range for it alone. For
     * example, position 86 holds 2130903801 and position 126, the last, holds 2130904129.
     */
    public static final int[] STYLEABLE_z0 = new int[]{
        16842839,
        16842926,
        2130903043,
        2130903044,
        2130903045,
        2130903046,
        2130903047,
        2130903048,
        2130903049,
        2130903050,
        2130903051,
        2130903052,
        2130903053,
        2130903054,
        2130903055,
        2130903057,
        2130903058,
        2130903059,
        2130903060,
        2130903061,
        2130903062,
        2130903063,
        2130903064,
        2130903065,
        2130903066,
        2130903067,
        2130903068,
        2130903069,
        2130903070,
        2130903071,
        2130903072,
        2130903073,
        2130903074,
        2130903075,
        2130903079,
        2130903085,
        2130903086,
        2130903087,
        2130903088,
        2130903103,
        2130903146,
        2130903164,
        2130903165,
        2130903166,
        2130903167,
        2130903168,
        2130903173,
        2130903174,
        2130903234,
        2130903243,
        2130903292,
        2130903293,
        2130903294,
        2130903295,
        2130903296,
        2130903297,
        2130903298,
        2130903305,
        2130903306,
        2130903312,
        2130903337,
        2130903384,
        2130903385,
        2130903386,
        2130903389,
        2130903391,
        2130903406,
        2130903407,
        2130903409,
        2130903410,
        2130903411,
        2130903522,
        2130903538,
        2130903664,
        2130903665,
        2130903666,
        2130903667,
        2130903670,
        2130903671,
        2130903672,
        2130903673,
        2130903674,
        2130903675,
        2130903676,
        2130903677,
        2130903678,
        2130903801,
        2130903802,
        2130903803,
        2130903827,
        2130903829,
        2130903842,
        2130903844,
        2130903845,
        2130903846,
        2130903877,
        2130903878,
        2130903879,
        2130903880,
        2130903912,
        2130903913,
        2130903956,
        2130904000,
        2130904002,
        2130904003,
        2130904004,
        2130904006,
        2130904007,
        2130904008,
        2130904009,
        2130904018,
        2130904019,
        2130904069,
        2130904070,
        2130904071,
        2130904072,
        2130904106,
        2130904120,
        2130904121,
        2130904122,
        2130904123,
        2130904124,
        2130904125,
        2130904126,
        2130904127,
        2130904128,
        2130904129
    };

    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] STYLEABLE_O0 = new int[]{
        2130903089
    };

    /**
     * Three entries; 16843173 at position 0 is also position 0 of STYLEABLE_c1.
     */
    public static final int[] STYLEABLE_Q0 = new int[]{
        16843173,
        16843551,
        2130903090
    };

    public static final int[] STYLEABLE_R0 = new int[]{
        16843015,
        2130903169,
        2130903175,
        2130903176
    };

    public static final int[] STYLEABLE_W0 = new int[]{
        2130903099,
        2130903100,
        2130903125,
        2130903291,
        2130903400,
        2130903500,
        2130903911,
        2130904036
    };

    /**
     * Seven entries forming the consecutive run 2130903486 to 2130903492, so the value at position
     * p is 2130903486 + p; position 6, for example, holds 2130903492.
     */
    public static final int[] STYLEABLE_X0 = new int[]{
        2130903486,
        2130903487,
        2130903488,
        2130903489,
        2130903490,
        2130903491,
        2130903492
    };

    /**
     * Ten entries; 2130903494 at position 7 also appears in STYLEABLE_i0 and STYLEABLE_J2.
     */
    public static final int[] STYLEABLE_Y0 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903484,
        2130903493,
        2130903494,
        2130903495,
        2130904097
    };

    /**
     * Three entries; STYLEABLE_a1 equals this array with its middle entry removed, so 16842961 is
     * position 2 here but position 1 there.
     */
    public static final int[] STYLEABLE_Z0 = new int[]{
        16842755,
        16842960,
        16842961
    };

    public static final int[] STYLEABLE_a1 = new int[]{
        16842755,
        16842961
    };

    /**
     * Twelve entries, positions 0 to 11, all below 17 million; none of its values recur elsewhere
     * in this class.
     */
    public static final int[] STYLEABLE_b1 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] STYLEABLE_c1 = new int[]{
        16843173,
        16844052
    };

    /**
     * Nine entries; 16842927 at position 0 also opens STYLEABLE_W2, and 2130903388 at position 5
     * is also position 11 of STYLEABLE_a.
     */
    public static final int[] STYLEABLE_d1 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130903388,
        2130903390,
        2130903728,
        2130903892
    };

    public static final int[] STYLEABLE_n1 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] STYLEABLE_o1 = new int[]{
        16843436,
        16843437
    };

    /**
     * Six entries; five of them also occur in STYLEABLE_y1, but 16843232 does not, because
     * STYLEABLE_y1 goes from 16843231 straight to 16843233.
     */
    public static final int[] STYLEABLE_r1 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * Holds 23 entries, positions 0 to 22. Its value 16842960 at position 2 appears in five
     * arrays: STYLEABLE_P, STYLEABLE_Z0, STYLEABLE_r1, this one and STYLEABLE_H3.
     */
    public static final int[] STYLEABLE_y1 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130903056,
        2130903076,
        2130903078,
        2130903091,
        2130903321,
        2130903533,
        2130903534,
        2130903783,
        2130903890,
        2130904074
    };

    /**
     * Nine entries; 16842926 at position 0 is also position 1 of STYLEABLE_z0, and positions 1 to
     * 6 hold the consecutive run 16843052 to 16843057.
     */
    public static final int[] STYLEABLE_W1 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130903833,
        2130903939
    };

    /**
     * Three entries; 16843126 at position 0 is also position 1 of STYLEABLE_A2.
     */
    public static final int[] STYLEABLE_b2 = new int[]{
        16843126,
        16843465,
        2130903791
    };

    /**
     * One entry, so any position other than 0 is out of range; ATTR_A (2), for example, would
     * throw here.
     */
    public static final int[] STYLEABLE_e2 = new int[]{
        2130903928
    };

    public static final int[] STYLEABLE_f2 = new int[]{
        2130903793,
        2130903799
    };

    /**
     * Holds 17 entries; 16842970 at position 0 is also position 1 of STYLEABLE_A3.
     */
    public static final int[] STYLEABLE_i2 = new int[]{
        16842970,
        16843039,
        16843296,
        16843364,
        2130903277,
        2130903313,
        2130903378,
        2130903502,
        2130903535,
        2130903586,
        2130903840,
        2130903841,
        2130903875,
        2130903876,
        2130903940,
        2130903949,
        2130904112
    };

    /**
     * Five entries; 2130903828 at position 4 also appears in STYLEABLE_a and STYLEABLE_W2.
     */
    public static final int[] STYLEABLE_A2 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130903828
    };

    /**
     * Same six values as STYLEABLE_O, in the same order.
     */
    public static final int[] STYLEABLE_G2 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * One entry, 16843161, which also appears in STYLEABLE_P and STYLEABLE_Q.
     */
    public static final int[] STYLEABLE_H2 = new int[]{
        16843161
    };

    /**
     * Fourteen entries, positions 0 to 13; positions 0 to 2 are the values below 17 million, the
     * rest are above 2.13 billion.
     */
    public static final int[] STYLEABLE_I2 = new int[]{
        16843044,
        16843045,
        16843074,
        2130903895,
        2130903914,
        2130903954,
        2130903955,
        2130903957,
        2130904042,
        2130904043,
        2130904044,
        2130904079,
        2130904086,
        2130904087
    };

    /**
     * Sixteen entries; positions 0 to 5 hold 16842901 to 16842907 with 16842905 skipped, so
     * position 4 holds 16842906, not 16842905.
     */
    public static final int[] STYLEABLE_J2 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130903485,
        2130903494,
        2130903989,
        2130904024
    };

    /**
     * Holds 30 entries, positions 0 to 29. ATTR_z3 (29) lands on the last entry, 2130904065, and
     * positions 22 to 29 hold the consecutive run 2130904058 to 2130904065.
     */
    public static final int[] STYLEABLE_W2 = new int[]{
        16842927,
        16843072,
        2130903170,
        2130903285,
        2130903286,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903327,
        2130903679,
        2130903680,
        2130903721,
        2130903729,
        2130903774,
        2130903775,
        2130903828,
        2130903941,
        2130903943,
        2130903944,
        2130904054,
        2130904058,
        2130904059,
        2130904060,
        2130904061,
        2130904062,
        2130904063,
        2130904064,
        2130904065
    };

    /**
     * Five entries; 16842752 at position 0 is the smallest value in any array in this class.
     */
    public static final int[] STYLEABLE_A3 = new int[]{
        16842752,
        16842970,
        2130903795,
        2130903798,
        2130904034
    };

    /**
     * Three entries; 2130903120 and 2130903121 are consecutive, directly above the 2130903118 and
     * 2130903119 held in STYLEABLE_a.
     */
    public static final int[] STYLEABLE_D3 = new int[]{
        16842964,
        2130903120,
        2130903121
    };

    /**
     * Three entries; 16842960 is position 0 here, while in STYLEABLE_P it is also position 0 and
     * in STYLEABLE_y1 it is position 2.
     */
    public static final int[] STYLEABLE_H3 = new int[]{
        16842960,
        16842994,
        16842995
    };

    /**
     * ATTR values are plain ints with no link to any array in the code. Many repeat (0 alone is
     * used by more than twenty of them), so a value by itself does not say which array it goes
     * with. A value p is valid for an array only when p is below its length: ATTR_A (2) works with
     * STYLEABLE_y (6 entries) but throws ArrayIndexOutOfBoundsException on STYLEABLE_t (1 entry).
     */
    public static final int ATTR_A = 2;
    public static final int ATTR_A0 = 0;
    public static final int ATTR_A1 = 1;
    public static final int ATTR_B = 3;
    public static final int ATTR_B0 = 1;
    public static final int ATTR_B1 = 2;
    public static final int ATTR_B2 = 0;
    public static final int ATTR_B3 = 0;
    public static final int ATTR_C = 4;
    /**
     * 86 stands alone between 29 and 116; with STYLEABLE_z0 it selects 2130903801.
     */
    public static final int ATTR_C0 = 86;
    public static final int ATTR_C1 = 3;
    public static final int ATTR_C2 = 1;
    public static final int ATTR_C3 = 4;
    public static final int ATTR_D = 5;
    /**
     * ATTR_D0 to ATTR_N0 run 116 to 126 in steps of one, with no letter from D to N skipped; with
     * STYLEABLE_z0, 116 selects 2130904106.
     */
    public static final int ATTR_D0 = 116;
    public static final int ATTR_D1 = 4;
    public static final int ATTR_D2 = 2;
    public static final int ATTR_E0 = 117;
    public static final int ATTR_E1 = 5;
    public static final int ATTR_E2 = 3;
    public static final int ATTR_E3 = 0;
    public static final int ATTR_F0 = 118;
    public static final int ATTR_F1 = 6;
    public static final int ATTR_F2 = 4;
    public static final int ATTR_F3 = 1;
    public static final int ATTR_G = 0;
    public static final int ATTR_G0 = 119;
    public static final int ATTR_G1 = 7;
    public static final int ATTR_G3 = 2;
    public static final int ATTR_H = 1;
    public static final int ATTR_H0 = 120;
    public static final int ATTR_H1 = 8;
    public static final int ATTR_I = 2;
    public static final int ATTR_I0 = 121;
    public static final int ATTR_I1 = 9;
    public static final int ATTR_I3 = 0;
    public static final int ATTR_J = 3;
    public static final int ATTR_J0 = 122;
    public static final int ATTR_J1 = 10;
    public static final int ATTR_J3 = 1;
    public static final int ATTR_K = 4;
    public static final int ATTR_K0 = 123;
    public static final int ATTR_K1 = 11;
    public static final int ATTR_K2 = 0;
    public static final int ATTR_K3 = 2;
    public static final int ATTR_L = 5;
    public static final int ATTR_L0 = 124;
    public static final int ATTR_L1 = 12;
    public static final int ATTR_L2 = 1;
    public static final int ATTR_M = 6;
    public static final int ATTR_M0 = 125;
    public static final int ATTR_M1 = 13;
    public static final int ATTR_M2 = 2;
    public static final int ATTR_N = 7;
    /**
     * 126 is the largest ATTR value and the last valid position of STYLEABLE_z0; 127 would be out
     * of range for every array here.
     */
    public static final int ATTR_N0 = 126;
    public static final int ATTR_N1 = 14;
    public static final int ATTR_N2 = 3;
    public static final int ATTR_O1 = 15;
    public static final int ATTR_O2 = 4;
    public static final int ATTR_P0 = 0;
    public static final int ATTR_P1 = 16;
    public static final int ATTR_P2 = 5;
    public static final int ATTR_Q1 = 17;
    public static final int ATTR_Q2 = 10;
    public static final int ATTR_R1 = 18;
    public static final int ATTR_R2 = 11;
    public static final int ATTR_S = 1;
    public static final int ATTR_S0 = 0;
    public static final int ATTR_S1 = 19;
    public static final int ATTR_S2 = 12;
    public static final int ATTR_T = 2;
    public static final int ATTR_T0 = 1;
    public static final int ATTR_T1 = 20;
    public static final int ATTR_T2 = 13;
    public static final int ATTR_U = 3;
    public static final int ATTR_U0 = 2;
    public static final int ATTR_U1 = 21;
    public static final int ATTR_U2 = 14;
    public static final int ATTR_V0 = 3;
    public static final int ATTR_V1 = 22;
    public static final int ATTR_V2 = 15;
    public static final int ATTR_W = 0;
    public static final int ATTR_X = 1;
    public static final int ATTR_X1 = 1;
    public static final int ATTR_X2 = 0;
    public static final int ATTR_Y = 2;
    public static final int ATTR_Y1 = 5;
    public static final int ATTR_Y2 = 2;
    public static final int ATTR_Z = 3;
    public static final int ATTR_Z1 = 7;
    public static final int ATTR_Z2 = 3;
    public static final int ATTR_a2 = 8;
    public static final int ATTR_a3 = 4;
    public static final int ATTR_b = 0;
    public static final int ATTR_b0 = 0;
    public static final int ATTR_b3 = 5;
    public static final int ATTR_c = 1;
    public static final int ATTR_c0 = 1;
    public static final int ATTR_c2 = 0;
    public static final int ATTR_c3 = 6;
    public static final int ATTR_d = 2;
    public static final int ATTR_d0 = 2;
    public static final int ATTR_d2 = 2;
    public static final int ATTR_d3 = 7;
    public static final int ATTR_e = 3;
    public static final int ATTR_e0 = 3;
    public static final int ATTR_e1 = 0;
    public static final int ATTR_e3 = 8;
    public static final int ATTR_f = 7;
    public static final int ATTR_f0 = 4;
    public static final int ATTR_f1 = 1;
    public static final int ATTR_f3 = 9;
    public static final int ATTR_g = 9;
    public static final int ATTR_g0 = 5;
    public static final int ATTR_g1 = 2;
    public static final int ATTR_g2 = 0;
    public static final int ATTR_g3 = 10;
    public static final int ATTR_h = 10;
    public static final int ATTR_h0 = 6;
    public static final int ATTR_h1 = 3;
    public static final int ATTR_h2 = 1;
    public static final int ATTR_h3 = 11;
    public static final int ATTR_i = 12;
    public static final int ATTR_i1 = 4;
    public static final int ATTR_i3 = 12;
    public static final int ATTR_j = 13;
    public static final int ATTR_j0 = 1;
    public static final int ATTR_j1 = 5;
    public static final int ATTR_j2 = 0;
    public static final int ATTR_j3 = 13;
    public static final int ATTR_k = 14;
    public static final int ATTR_k0 = 2;
    public static final int ATTR_k1 = 6;
    public static final int ATTR_k2 = 1;
    public static final int ATTR_k3 = 14;
    public static final int ATTR_l = 15;
    public static final int ATTR_l0 = 3;
    public static final int ATTR_l1 = 7;
    public static final int ATTR_l2 = 2;
    public static final int ATTR_l3 = 15;
    public static final int ATTR_m = 17;
    public static final int ATTR_m0 = 4;
    public static final int ATTR_m1 = 8;
    public static final int ATTR_m2 = 3;
    public static final int ATTR_m3 = 16;
    public static final int ATTR_n = 20;
    public static final int ATTR_n0 = 5;
    public static final int ATTR_n2 = 4;
    public static final int ATTR_n3 = 17;
    public static final int ATTR_o = 22;
    public static final int ATTR_o0 = 6;
    public static final int ATTR_o2 = 5;
    public static final int ATTR_o3 = 18;
    public static final int ATTR_p = 25;
    public static final int ATTR_p0 = 7;
    public static final int ATTR_p1 = 0;
    public static final int ATTR_p2 = 6;
    public static final int ATTR_p3 = 19;
    public static final int ATTR_q = 26;
    public static final int ATTR_q0 = 8;
    public static final int ATTR_q1 = 1;
    public static final int ATTR_q2 = 7;
    public static final int ATTR_q3 = 20;
    public static final int ATTR_r = 27;
    public static final int ATTR_r0 = 9;
    public static final int ATTR_r2 = 8;
    public static final int ATTR_r3 = 21;
    /**
     * 28 is the last valid position of STYLEABLE_a, the only array with exactly 29 entries, where
     * it selects 2130904066.
     */
    public static final int ATTR_s = 28;
    public static final int ATTR_s0 = 10;
    public static final int ATTR_s1 = 0;
    public static final int ATTR_s2 = 9;
    public static final int ATTR_s3 = 22;
    public static final int ATTR_t0 = 11;
    public static final int ATTR_t1 = 1;
    public static final int ATTR_t2 = 10;
    public static final int ATTR_t3 = 23;
    public static final int ATTR_u = 0;
    public static final int ATTR_u0 = 12;
    public static final int ATTR_u1 = 2;
    public static final int ATTR_u2 = 11;
    public static final int ATTR_u3 = 24;
    public static final int ATTR_v0 = 13;
    public static final int ATTR_v1 = 3;
    public static final int ATTR_v2 = 12;
    public static final int ATTR_v3 = 25;
    public static final int ATTR_w = 0;
    public static final int ATTR_w0 = 14;
    public static final int ATTR_w1 = 4;
    public static final int ATTR_w2 = 13;
    public static final int ATTR_w3 = 26;
    public static final int ATTR_x0 = 17;
    public static final int ATTR_x1 = 5;
    public static final int ATTR_x2 = 14;
    public static final int ATTR_x3 = 27;
    public static final int ATTR_y0 = 18;
    public static final int ATTR_y2 = 15;
    public static final int ATTR_y3 = 28;
    public static final int ATTR_z = 0;
    public static final int ATTR_z1 = 0;
    public static final int ATTR_z2 = 16;
    /**
     * 29 is the largest ATTR value below 86 and is in range only for STYLEABLE_W2 and
     * STYLEABLE_z0, the only arrays with more than 29 entries.
     */
    public static final int ATTR_z3 = 29;
}
