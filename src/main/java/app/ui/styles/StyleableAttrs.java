/*
 * Holds a fixed table of integers made of public static final int scalars and int arrays, with no
 * methods and no state beyond these fields. The scalars are compile-time constants, so javac
 * copies each value into any class that reads it. The arrays are blank finals that the static
 * block fills once, when the JVM first initializes the class. No array literal reads another
 * field, so the only ordering is the JVM's own: constant scalars are set before the static block
 * runs, and other threads wait on the class-initialization lock until that block completes. The
 * array values fall in two bands: eight-digit numbers just under 17 million and ten-digit numbers
 * just over 2.13 billion.
 */
package app.ui.styles;

/**
 * Declares no constructor, so javac supplies a public no-argument one. An instance carries
 * nothing, because every field is static and is reached through the class name. Being final, the
 * class cannot be extended to add members under these names.
 */
public final class StyleableAttrs {
    /**
     * A blank final, so the compiler requires exactly one assignment to it in the static block.
     * Deleting the A assignment, or adding a second one, fails compilation. Its literal holds 21
     * ascending values, giving valid indexes 0 through 20. Its first value, 16842804, is also the
     * first element of z, h0, C3, p7 and u7.
     */
    public static final int[] A;
    /**
     * A constant variable, so javac inlines 18 into every class that reads it. Changing it without
     * recompiling those readers leaves them holding the old 18. Reading it also does not trigger
     * the static initializer, unlike reading an array field. It opens a run that climbs by one,
     * from B0 = 19 through T0 = 37, skips 38, and resumes at U0 = 39 up to W0 = 41.
     */
    public static final int A0 = 18;
    public static final int[] A1;
    public static final int A2 = 3;
    public static final int A3 = 1;
    public static final int[] A4;
    public static final int A5 = 13;
    /**
     * Starts a run that rises by one per name: A6 = 22 climbs to Z6 = 47 and carries on as a7 = 48
     * through g7 = 54. It then jumps to h7 = 57 and continues to o7 = 64, so no name in this run
     * holds 55 or 56.
     */
    public static final int A6 = 22;
    public static final int[] A7;
    public static final int[] B;
    public static final int B0 = 19;
    public static final int B1 = 0;
    public static final int B2 = 4;
    public static final int B3 = 2;
    public static final int[] B4;
    public static final int B5 = 14;
    public static final int B6 = 23;
    public static final int[] B7;
    public static final int[] C;
    public static final int C0 = 20;
    public static final int C1 = 1;
    public static final int C2 = 5;
    public static final int[] C3;
    public static final int[] C4;
    public static final int C5 = 15;
    public static final int C6 = 24;
    /**
     * D through J hold 0 to 6 in letter order. After the arrays K, L, M and N, the count restarts
     * with O = 0 and climbs to Z = 11. The same number therefore sits under several names; for
     * example, 0 is held by D, O, D3 and D4. Because javac inlines these values, only a search by
     * name, not by value, finds the code that uses one of them.
     */
    public static final int D = 0;
    public static final int D0 = 21;
    public static final int[] D1;
    public static final int D2 = 6;
    public static final int D3 = 0;
    public static final int D4 = 0;
    public static final int D5 = 16;
    public static final int D6 = 25;
    public static final int E = 1;
    public static final int E0 = 22;
    public static final int E1 = 0;
    public static final int E2 = 7;
    public static final int E3 = 1;
    public static final int[] E4;
    public static final int E5 = 17;
    public static final int E6 = 26;
    public static final int F = 2;
    public static final int F0 = 23;
    public static final int F1 = 1;
    public static final int F2 = 8;
    public static final int F3 = 2;
    public static final int F4 = 0;
    public static final int F5 = 18;
    public static final int F6 = 27;
    public static final int G = 3;
    public static final int G0 = 24;
    public static final int G1 = 2;
    public static final int G2 = 9;
    public static final int[] G3;
    public static final int[] G4;
    public static final int G5 = 19;
    public static final int G6 = 28;
    public static final int H = 4;
    public static final int H0 = 25;
    public static final int H1 = 3;
    public static final int H2 = 10;
    public static final int[] H3;
    public static final int[] H4;
    public static final int H5 = 20;
    public static final int H6 = 29;
    public static final int I = 5;
    public static final int I0 = 26;
    public static final int I1 = 4;
    public static final int I2 = 11;
    public static final int I3 = 0;
    public static final int I4 = 0;
    public static final int I5 = 21;
    public static final int I6 = 30;
    public static final int J = 6;
    public static final int J0 = 27;
    public static final int J1 = 5;
    public static final int J2 = 12;
    public static final int J3 = 1;
    public static final int J4 = 1;
    public static final int J5 = 22;
    public static final int J6 = 31;
    public static final int[] K;
    public static final int K0 = 28;
    public static final int K1 = 6;
    public static final int K2 = 13;
    public static final int K3 = 2;
    public static final int K4 = 2;
    public static final int K5 = 23;
    public static final int K6 = 32;
    public static final int[] L;
    public static final int L0 = 29;
    public static final int L1 = 7;
    public static final int L2 = 14;
    public static final int[] L3;
    public static final int L4 = 3;
    public static final int L5 = 24;
    public static final int L6 = 33;
    public static final int[] M;
    public static final int M0 = 30;
    public static final int M1 = 8;
    public static final int M2 = 15;
    public static final int[] M3;
    public static final int M4 = 4;
    public static final int M5 = 25;
    public static final int M6 = 34;
    public static final int[] N;
    public static final int N0 = 31;
    public static final int N1 = 9;
    public static final int N2 = 16;
    public static final int[] N3;
    public static final int N4 = 5;
    public static final int[] N5;
    public static final int N6 = 35;
    public static final int O = 0;
    public static final int O0 = 32;
    public static final int O1 = 10;
    public static final int O2 = 19;
    public static final int[] O3;
    public static final int O4 = 6;
    public static final int O5 = 0;
    public static final int O6 = 36;
    public static final int P = 1;
    public static final int P0 = 33;
    public static final int P1 = 11;
    public static final int P2 = 20;
    public static final int[] P3;
    public static final int P4 = 7;
    public static final int P5 = 1;
    public static final int P6 = 37;
    public static final int Q = 2;
    public static final int Q0 = 34;
    public static final int Q1 = 12;
    public static final int[] Q2;
    public static final int[] Q3;
    public static final int Q4 = 8;
    public static final int Q5 = 2;
    public static final int Q6 = 38;
    public static final int R = 3;
    public static final int R0 = 35;
    /**
     * Q1 = 12 is followed by R1 = 15, so 13 and 14 are absent from the run that goes from O1 = 10
     * up to S1 = 16. The runs in this class are not all gap-free.
     */
    public static final int R1 = 15;
    public static final int R2 = 0;
    public static final int[] R3;
    public static final int R4 = 9;
    public static final int R5 = 3;
    public static final int R6 = 39;
    public static final int S = 4;
    public static final int S0 = 36;
    public static final int S1 = 16;
    public static final int S2 = 1;
    public static final int[] S3;
    public static final int[] S4;
    public static final int S5 = 4;
    public static final int S6 = 40;
    public static final int T = 5;
    public static final int T0 = 37;
    public static final int[] T1;
    public static final int T2 = 2;
    public static final int[] T3;
    public static final int[] T4;
    public static final int T5 = 5;
    public static final int T6 = 41;
    public static final int U = 6;
    public static final int U0 = 39;
    public static final int U1 = 0;
    public static final int[] U2;
    public static final int[] U3;
    public static final int[] U4;
    public static final int U5 = 6;
    public static final int U6 = 42;
    public static final int V = 7;
    public static final int V0 = 40;
    public static final int[] V1;
    public static final int V2 = 1;
    public static final int[] V3;
    public static final int[] V4;
    public static final int V5 = 7;
    public static final int V6 = 43;
    public static final int W = 8;
    public static final int W0 = 41;
    public static final int W1 = 0;
    public static final int W2 = 2;
    public static final int[] W3;
    public static final int W4 = 0;
    public static final int W5 = 8;
    public static final int W6 = 44;
    public static final int X = 9;
    /**
     * X0 is an array declared between the scalars W0 = 41 and Y0 = 0. After it the suffix-0
     * numbers restart at Y0 = 0 and Z0 = 1, then jump to a0 = 12 through e0 = 16, and restart
     * again at i0 = 0. Neighbouring names therefore do not imply neighbouring values.
     */
    public static final int[] X0;
    public static final int X1 = 1;
    public static final int X2 = 3;
    public static final int X3 = 0;
    public static final int X4 = 1;
    public static final int X5 = 9;
    public static final int X6 = 45;
    public static final int Y = 10;
    public static final int Y0 = 0;
    public static final int[] Y1;
    public static final int Y2 = 4;
    public static final int Y3 = 1;
    public static final int Y4 = 2;
    public static final int Y5 = 10;
    public static final int Y6 = 46;
    public static final int Z = 11;
    public static final int Z0 = 1;
    public static final int[] Z1;
    /**
     * Y2 = 4 is followed by Z2 = 6, leaving 5 out of this suffix-2 run. The run then breaks at the
     * array a2 and restarts at b2 = 0.
     */
    public static final int Z2 = 6;
    public static final int Z3 = 2;
    public static final int Z4 = 3;
    /**
     * Y5 = 10 is followed by Z5 = 12, skipping 11, and the next scalar in the suffix-5 series, a5,
     * drops back to 4.
     */
    public static final int Z5 = 12;
    public static final int Z6 = 47;
    public static final int[] a;
    public static final int a0 = 12;
    public static final int a1 = 2;
    public static final int[] a2;
    public static final int a3 = 7;
    /**
     * Holds 3, the same value as Z4, instead of continuing to 4. The climb then resumes from here:
     * b4 = 4 up to r4 = 20.
     */
    public static final int a4 = 3;
    public static final int a5 = 4;
    public static final int a6 = 14;
    public static final int a7 = 48;
    public static final int[] b;
    public static final int b0 = 13;
    public static final int b1 = 3;
    public static final int b2 = 0;
    public static final int b3 = 8;
    public static final int b4 = 4;
    public static final int b5 = 5;
    public static final int[] b6;
    public static final int b7 = 49;
    public static final int[] c;
    public static final int c0 = 14;
    public static final int c1 = 4;
    public static final int c2 = 1;
    public static final int c3 = 9;
    public static final int c4 = 5;
    public static final int c5 = 6;
    public static final int c6 = 0;
    public static final int c7 = 50;
    public static final int[] d;
    public static final int d0 = 15;
    public static final int d1 = 5;
    public static final int d2 = 2;
    public static final int[] d3;
    public static final int d4 = 6;
    public static final int d5 = 7;
    public static final int[] d6;
    public static final int d7 = 51;
    public static final int[] e;
    public static final int e0 = 16;
    public static final int e1 = 6;
    public static final int[] e2;
    public static final int e3 = 0;
    public static final int e4 = 7;
    public static final int[] e5;
    public static final int e6 = 0;
    public static final int e7 = 52;
    public static final int[] f;
    public static final int[] f0;
    public static final int[] f1;
    public static final int[] f2;
    public static final int f3 = 1;
    public static final int f4 = 8;
    public static final int[] f5;
    public static final int f6 = 1;
    public static final int f7 = 53;
    public static final int[] g;
    public static final int[] g0;
    public static final int[] g1;
    public static final int[] g2;
    public static final int g3 = 2;
    public static final int g4 = 9;
    public static final int[] g5;
    public static final int g6 = 2;
    public static final int g7 = 54;
    public static final int[] h;
    public static final int[] h0;
    public static final int h1 = 0;
    public static final int[] h2;
    public static final int h3 = 3;
    public static final int h4 = 10;
    public static final int[] h5;
    public static final int h6 = 3;
    public static final int h7 = 57;
    public static final int[] i;
    public static final int i0 = 0;
    public static final int i1 = 1;
    public static final int[] i2;
    public static final int i3 = 4;
    public static final int i4 = 11;
    public static final int[] i5;
    public static final int i6 = 4;
    public static final int i7 = 58;
    public static final int[] j;
    public static final int j0 = 1;
    public static final int[] j1;
    public static final int[] j2;
    public static final int j3 = 5;
    public static final int j4 = 12;
    public static final int[] j5;
    public static final int j6 = 5;
    public static final int j7 = 59;
    public static final int[] k;
    public static final int k0 = 2;
    public static final int k1 = 0;
    public static final int[] k2;
    public static final int k3 = 6;
    public static final int k4 = 13;
    public static final int[] k5;
    public static final int k6 = 6;
    public static final int k7 = 60;
    public static final int l = 0;
    public static final int l0 = 3;
    public static final int l1 = 1;
    public static final int[] l2;
    public static final int l3 = 7;
    public static final int l4 = 14;
    public static final int[] l5;
    public static final int l6 = 7;
    public static final int l7 = 61;
    public static final int m = 1;
    public static final int m0 = 4;
    public static final int m1 = 2;
    public static final int[] m2;
    public static final int m3 = 8;
    public static final int m4 = 15;
    public static final int[] m5;
    public static final int m6 = 8;
    public static final int m7 = 62;
    public static final int n = 2;
    public static final int n0 = 5;
    public static final int[] n1;
    public static final int[] n2;
    public static final int n3 = 9;
    public static final int n4 = 16;
    public static final int n5 = 0;
    public static final int n6 = 9;
    public static final int n7 = 63;
    public static final int o = 3;
    public static final int o0 = 6;
    public static final int[] o1;
    public static final int[] o2;
    public static final int[] o3;
    public static final int o4 = 17;
    public static final int o5 = 1;
    public static final int o6 = 10;
    /**
     * 64 is the largest value held by any scalar in the class, and 0 is the smallest.
     */
    public static final int o7 = 64;
    public static final int p = 4;
    public static final int p0 = 7;
    public static final int[] p1;
    public static final int[] p2;
    public static final int[] p3;
    public static final int p4 = 18;
    public static final int p5 = 2;
    public static final int p6 = 11;
    /**
     * An array placed in the middle of the suffix-7 scalars. After it the numbering starts again
     * with q7 = 0, r7 = 1 and s7 = 2.
     */
    public static final int[] p7;
    public static final int q = 5;
    public static final int q0 = 8;
    public static final int[] q1;
    public static final int[] q2;
    public static final int q3 = 0;
    public static final int q4 = 19;
    public static final int q5 = 3;
    public static final int q6 = 12;
    public static final int q7 = 0;
    public static final int r = 6;
    public static final int r0 = 9;
    public static final int[] r1;
    public static final int[] r2;
    public static final int r3 = 1;
    public static final int r4 = 20;
    public static final int r5 = 4;
    public static final int r6 = 13;
    public static final int r7 = 1;
    public static final int s = 7;
    public static final int s0 = 10;
    public static final int[] s1;
    public static final int[] s2;
    public static final int[] s3;
    public static final int[] s4;
    public static final int s5 = 5;
    public static final int s6 = 14;
    public static final int s7 = 2;
    public static final int[] t;
    public static final int t0 = 11;
    public static final int[] t1;
    public static final int[] t2;
    public static final int t3 = 0;
    public static final int[] t4;
    public static final int t5 = 6;
    public static final int t6 = 15;
    public static final int[] t7;
    public static final int[] u;
    public static final int u0 = 12;
    public static final int[] u1;
    public static final int[] u2;
    public static final int u3 = 1;
    public static final int[] u4;
    public static final int u5 = 7;
    public static final int u6 = 16;
    public static final int[] u7;
    public static final int v = 0;
    public static final int v0 = 13;
    public static final int[] v1;
    public static final int v2 = 0;
    public static final int[] v3;
    public static final int[] v4;
    public static final int v5 = 8;
    public static final int v6 = 17;
    public static final int[] v7;
    public static final int w = 1;
    public static final int w0 = 14;
    public static final int[] w1;
    public static final int[] w2;
    public static final int w3 = 0;
    public static final int[] w4;
    public static final int w5 = 9;
    public static final int w6 = 18;
    public static final int[] w7;
    public static final int[] x;
    public static final int x0 = 15;
    public static final int[] x1;
    public static final int x2 = 0;
    public static final int x3 = 1;
    public static final int[] x4;
    public static final int x5 = 10;
    public static final int x6 = 19;
    public static final int[] x7;
    public static final int[] y;
    public static final int y0 = 16;
    public static final int[] y1;
    public static final int y2 = 1;
    public static final int[] y3;
    public static final int y4 = 0;
    public static final int y5 = 11;
    public static final int y6 = 20;
    public static final int[] y7;
    public static final int[] z;
    public static final int z0 = 17;
    public static final int[] z1;
    public static final int z2 = 2;
    public static final int z3 = 0;
    public static final int[] z4;
    public static final int z5 = 12;
    public static final int z6 = 21;
    public static final int[] z7;

    static {
        // Runs once, when the JVM initializes the class; the first read of any array field
        // triggers it, but reads of the inlined scalars do not. Each statement builds a new array
        // from a literal and reads no other field, so reordering the statements changes no value.
        // Here a receives 29 ascending values, valid at indexes 0 through 28. Its value 2130903412
        // also appears in k, L, z1, D1, w2, U3, W3 and V4, each holding its own copy.
        a = new int[]{2130903111, 2130903118, 2130903119, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326,
                2130903327, 2130903366, 2130903387, 2130903388, 2130903412, 2130903507, 2130903514, 2130903522,
                2130903523, 2130903527, 2130903544, 2130903562, 2130903679, 2130903777, 2130903828, 2130903835,
                2130903836, 2130903941, 2130903945, 2130904054, 2130904066};
        // Has one element, so only index 0 is valid and b[1] throws
        // ArrayIndexOutOfBoundsException. Its value, 16842931, is also the first element of w1 and
        // p2.
        b = new int[]{16842931};
        c = new int[]{16843071};
        // Has length zero, so a loop over d runs no iterations and any d[i] throws
        // ArrayIndexOutOfBoundsException. new int[0] always makes a distinct object, so d compared
        // with == against another empty array is false even though both are empty.
        d = new int[0];
        // Shares five of its six values with a: 2130903111, 2130903118, 2130903507, 2130903945 and
        // 2130904066. Only 2130903284 is absent from a. The positions differ between the two
        // arrays: 2130903507 sits at e[3] here but at a[13].
        e = new int[]{2130903111, 2130903118, 2130903284, 2130903507, 2130903945, 2130904066};
        f = new int[]{2130903432, 2130903550};
        g = new int[]{16842994, 2130903171, 2130903172, 2130903668, 2130903669, 2130903773, 2130903896, 2130903902};
        // Matches g5 element for element, yet the two literals create separate arrays. So h == g5
        // is false, while java.util.Arrays.equals(h, g5) is true.
        h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Its second value, 16843161, is also the first element of j and the only element of h5.
        i = new int[]{16842960, 16843161};
        j = new int[]{16843161, 16843849, 16843850, 16843851};
        // Eight ascending values: three eight-digit ones, then five ten-digit ones. Its first
        // value, 16842964, also opens w2, W3 and z7.
        k = new int[]{16842964, 16843919, 16844096, 2130903412, 2130903433, 2130903658, 2130903659, 2130903935};
        t = new int[]{2130903929, 2130903930, 2130903932, 2130903933};
        u = new int[]{2130903655, 2130903656};
        x = new int[]{16843033, 2130903920, 2130904052, 2130904053};
        y = new int[]{16843074, 2130904048, 2130904049, 2130904050};
        z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        A = new int[]{16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903396, 2130903397,
                2130903398, 2130903399, 2130903401, 2130903402, 2130903403, 2130903404, 2130903463, 2130903485,
                2130903494, 2130903585, 2130903661, 2130903989, 2130904024};
        // Begins with two eight-digit values, 16842839 and 16842926, followed only by ten-digit
        // values, all in ascending order. Within the long consecutive stretch, 2130903056 is
        // skipped between 2130903055 and 2130903057; M3 holds that value. Inserting a value
        // anywhere moves every later element one index up.
        B = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
                2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
                2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
                2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
                2130903074, 2130903075, 2130903079, 2130903085, 2130903086, 2130903087, 2130903088, 2130903103,
                2130903146, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903173, 2130903174,
                2130903234, 2130903243, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297,
                2130903298, 2130903305, 2130903306, 2130903312, 2130903337, 2130903384, 2130903385, 2130903386,
                2130903389, 2130903391, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903522,
                2130903538, 2130903664, 2130903665, 2130903666, 2130903667, 2130903670, 2130903671, 2130903672,
                2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903801, 2130903802,
                2130903803, 2130903827, 2130903829, 2130903842, 2130903844, 2130903845, 2130903846, 2130903877,
                2130903878, 2130903879, 2130903880, 2130903912, 2130903913, 2130903956, 2130904000, 2130904002,
                2130904003, 2130904004, 2130904006, 2130904007, 2130904008, 2130904009, 2130904018, 2130904019,
                2130904069, 2130904070, 2130904071, 2130904072, 2130904106, 2130904120, 2130904121, 2130904122,
                2130904123, 2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129};
        C = new int[]{2130903112, 2130903122, 2130903124, 2130903524, 2130903722, 2130903782, 2130904105};
        // Nine ascending values, with the single eight-digit value 16843065 at index 0 and
        // ten-digit values at indexes 1 through 8.
        K = new int[]{16843065, 2130903512, 2130903545, 2130903734, 2130903889, 2130903891, 2130904080, 2130904083,
                2130904085};
        // Eleven ascending values. Its last three, 2130903794, 2130903796 and 2130903797, also
        // appear together in N and h2, and both of those add 2130903800 after them.
        L = new int[]{2130903120, 2130903412, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903515,
                2130903794, 2130903796, 2130903797};
        // A single element, so M[0] is its only valid read.
        M = new int[]{2130903557};
        N = new int[]{16843039, 16843840, 2130903120, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136,
                2130903138, 2130903139, 2130903140, 2130903501, 2130903794, 2130903796, 2130903797, 2130903800,
                2130903884, 2130903887};
        f0 = new int[]{2130903089};
        // Starts with 16843071, which is also the only element of c, and then 16843072. The rest
        // are ten-digit values.
        g0 = new int[]{16843071, 16843072, 2130903177, 2130903178, 2130903179, 2130903181, 2130903182, 2130903183,
                2130903328, 2130903329, 2130903331, 2130903332, 2130903334};
        // Seven eight-digit values, from 16842804 to 16843237, come before the ten-digit ones. The
        // whole list ascends.
        h0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903237, 2130903238,
                2130903241, 2130903242, 2130903244, 2130903245, 2130903246, 2130903248, 2130903249, 2130903250,
                2130903251, 2130903252, 2130903253, 2130903254, 2130903259, 2130903260, 2130903261, 2130903263,
                2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903424,
                2130903513, 2130903528, 2130903532, 2130903860, 2130903884, 2130903887, 2130903893, 2130904020,
                2130904029};
        // Shares 2130903881 and 2130903904 with Q2, which adds only 2130903235 in front of them.
        X0 = new int[]{2130903236, 2130903255, 2130903256, 2130903257, 2130903881, 2130903903, 2130903904};
        f1 = new int[]{2130903546, 2130903548, 2130903549};
        g1 = new int[]{2130903273, 2130903276};
        j1 = new int[]{2130903274, 2130903714, 2130903882};
        n1 = new int[]{2130903288, 2130903289, 2130903335, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
                2130903440, 2130903441, 2130903445, 2130903496, 2130903725, 2130903867, 2130903869, 2130903936,
                2130904054, 2130904056, 2130904057, 2130904068};
        o1 = new int[]{2130903593, 2130903594};
        p1 = new int[]{16843173, 16843551, 2130903090};
        q1 = new int[]{16843015, 2130903169, 2130903175, 2130903176};
        // r1, s1 and u1 share a long run of consecutive values that starts at 2130903595, but they
        // are not equal. r1 and s1 include 2130903613 and 2130903636, and u1 has neither. All
        // three skip 2130903478 and 2130903641. When comparing them, Arrays.equals or an
        // element-wise diff catches gaps that are easy to miss by eye.
        r1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903093, 2130903094,
                2130903127, 2130903128, 2130903129, 2130903233, 2130903317, 2130903318, 2130903395, 2130903465,
                2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473,
                2130903474, 2130903475, 2130903476, 2130903477, 2130903479, 2130903480, 2130903481, 2130903482,
                2130903483, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
                2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
                2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617,
                2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625,
                2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
                2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903642,
                2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650,
                2130903653, 2130903657, 2130903767, 2130903768, 2130903809, 2130903816, 2130903825, 2130903837,
                2130903838, 2130903839, 2130904088, 2130904090, 2130904092, 2130904111};
        // Opens with 16842948, as r1, u1, n2, B4 and A7 do. Unlike r1, it carries a tail of
        // ten-digit values that ends at 2130903657.
        s1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903127, 2130903128, 2130903129,
                2130903233, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903314, 2130903317,
                2130903318, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471,
                2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903479, 2130903480,
                2130903481, 2130903482, 2130903483, 2130903587, 2130903595, 2130903596, 2130903597, 2130903598,
                2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606,
                2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
                2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
                2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630,
                2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
                2130903639, 2130903640, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
                2130903648, 2130903649, 2130903650, 2130903653, 2130903654, 2130903657};
        t1 = new int[]{2130903320, 2130903821};
        // Ends with 2130904090 and 2130904092, which r1 also contains. It includes 2130903040, the
        // smallest ten-digit value in the class.
        u1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903040, 2130903093, 2130903094, 2130903127, 2130903128, 2130903129, 2130903233, 2130903317,
                2130903318, 2130903383, 2130903395, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469,
                2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477,
                2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903595, 2130903596, 2130903597,
                2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
                2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903614,
                2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
                2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630,
                2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903637, 2130903638, 2130903639,
                2130903640, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
                2130903649, 2130903650, 2130903653, 2130903657, 2130903767, 2130903768, 2130903809, 2130903816,
                2130903825, 2130903839, 2130904090, 2130904092};
        v1 = new int[]{2130903581, 2130903934};
        // Its first element, 16842931, is b's only value. Its last two values, 2130903651 and
        // 2130903652, fall inside the stretch that r1 and s1 cover, and 2130903641 here is the
        // value those arrays skip.
        w1 = new int[]{16842931, 2130903590, 2130903591, 2130903592, 2130903641, 2130903651, 2130903652};
        x1 = new int[]{2130903101, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903369,
                2130903370, 2130903371, 2130903732};
        y1 = new int[]{2130903099, 2130903100, 2130903125, 2130903291, 2130903400, 2130903500, 2130903911, 2130904036};
        z1 = new int[]{2130903287, 2130903412, 2130903442, 2130903513, 2130903893, 2130903900};
        A1 = new int[]{2130903130, 2130903131};
        D1 = new int[]{16842766, 2130903120, 2130903121, 2130903145, 2130903412, 2130903424, 2130903451, 2130903452,
                2130903513, 2130903525, 2130903724, 2130903834, 2130903860, 2130903884, 2130903887, 2130903893,
                2130904100};
        // Holds only 2130903130, which is also A1[0]; A1 adds 2130903131 at index 1. Reading T1[1]
        // throws, while A1[1] is valid.
        T1 = new int[]{2130903130};
        V1 = new int[]{2130903571, 2130903662};
        Y1 = new int[]{2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492};
        Z1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903484, 2130903493, 2130903494, 2130903495,
                2130904097};
        a2 = new int[]{16843017, 16843264, 2130903497};
        e2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        // Its first value, 16843173, is also p1[0]. Its second value, 16844052, is the larger of
        // the two.
        f2 = new int[]{16843173, 16844052};
        g2 = new int[]{2130903092, 2130903142, 2130903162, 2130903336, 2130903357, 2130903539, 2130903540, 2130903541,
                2130903542, 2130903792, 2130903863, 2130903864, 2130903865, 2130904113};
        h2 = new int[]{2130903794, 2130903796, 2130903797, 2130903800};
        i2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130903359, 2130903498, 2130903767, 2130903769, 2130904088, 2130904090,
                2130904092};
        j2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903359, 2130903498, 2130903767, 2130903769, 2130904090, 2130904092, 2130904115,
                2130904116, 2130904117, 2130904118, 2130904119};
        k2 = new int[]{2130903359, 2130903395, 2130903498, 2130903579, 2130903769, 2130903809, 2130903811, 2130903812,
                2130903813, 2130903814, 2130903905, 2130904090};
        // Same length as j2, 21 values, and the first 16 match j2 index for index. The last five
        // are shifted down by one: here 2130904114 to 2130904118, in j2 2130904115 to 2130904119.
        // So j2[16] and l2[16] differ by exactly 1.
        l2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903359, 2130903498, 2130903767, 2130903769, 2130904090, 2130904092, 2130904114,
                2130904115, 2130904116, 2130904117, 2130904118};
        m2 = new int[]{2130903498, 2130903769, 2130903770, 2130903771, 2130903784, 2130903786, 2130903787, 2130904094,
                2130904095, 2130904096, 2130904108, 2130904109, 2130904110};
        // Skips 2130903629 between 2130903628 and 2130903630, although r1, s1 and w4 each contain
        // that value. It finishes with four values above 2130903720 that those arrays do not have.
        n2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130903127, 2130903128, 2130903129, 2130903233, 2130903317, 2130903318, 2130903595, 2130903596,
                2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604,
                2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
                2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
                2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628,
                2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
                2130903638, 2130903639, 2130903640, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
                2130903647, 2130903648, 2130903649, 2130903650, 2130903653, 2130903657, 2130903723, 2130903727,
                2130903733, 2130903737};
        o2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903388, 2130903390, 2130903728, 2130903892};
        // Four values: 16842931 at index 0, then 16842996, 16842997 and 16843137.
        p2 = new int[]{16842931, 16842996, 16842997, 16843137};
        q2 = new int[]{2130903543, 2130903547};
        r2 = new int[]{16843436, 16843437};
        s2 = new int[]{2130903113, 2130903114, 2130903115, 2130903116};
        t2 = new int[]{2130903691, 2130903692, 2130903693, 2130903694, 2130903695};
        u2 = new int[]{16843296};
        w2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903345,
                2130903412, 2130903527, 2130903529, 2130903530, 2130903531, 2130903533, 2130903534, 2130903860,
                2130903884, 2130903887, 2130903937, 2130903938};
        Q2 = new int[]{2130903235, 2130903881, 2130903904};
        U2 = new int[]{16843277, 2130903373, 2130903374, 2130903375, 2130903376, 2130903781, 2130903843, 2130904130,
                2130904131, 2130904132};
        d3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903555, 2130903564, 2130903565, 2130903572,
                2130903573, 2130903577};
        o3 = new int[]{16843237, 2130903180, 2130903237, 2130903239, 2130903240, 2130903241, 2130903860, 2130903884,
                2130903887, 2130903931, 2130903937, 2130903938};
        p3 = new int[]{2130903175, 2130904101};
        // Has the same two values as p3, 2130903175 and 2130904101, in the same order, but is a
        // separate array. Its second value is also k5's only element, and its first value appears
        // in q1.
        s3 = new int[]{2130903175, 2130904101};
        // Its two values, 2130903884 and 2130903887, appear together in h0, N, D1, w2, o3, W3, S4
        // and d6 as well.
        v3 = new int[]{2130903884, 2130903887};
        y3 = new int[]{16843958, 16844159, 2130903661};
        // Differs from y3 only at index 0, where it holds 16842804 instead of 16843958. Indexes 1
        // and 2 hold the same 16844159 and 2130903661 in both arrays.
        C3 = new int[]{16842804, 16844159, 2130903661};
        G3 = new int[]{2130903275, 2130903580};
        H3 = new int[]{2130903776, 2130903942, 2130904055};
        // Five of its six values also appear in M3: 16842766, 16842960, 16843156, 16843230 and
        // 16843231. Its last value, 16843232, does not appear in M3, which holds 16843233 instead.
        L3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        M3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903091, 2130903321,
                2130903533, 2130903534, 2130903783, 2130903890, 2130904074};
        N3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903833, 2130903939};
        O3 = new int[]{2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743};
        P3 = new int[]{2130903093, 2130903094, 2130903395, 2130903766, 2130903768, 2130903809, 2130903837, 2130903838,
                2130903839, 2130904090};
        Q3 = new int[]{2130903785, 2130903788};
        R3 = new int[]{2130903097, 2130903358, 2130903587, 2130903744, 2130903767, 2130903894};
        S3 = new int[]{2130903377, 2130903588};
        T3 = new int[]{2130903986, 2130903987, 2130903988};
        U3 = new int[]{2130903120, 2130903412, 2130903554, 2130903559, 2130903560, 2130903563, 2130903575, 2130903576,
                2130903577, 2130903584, 2130903729};
        V3 = new int[]{2130903506, 2130903730};
        // Holds most of U3's values as well, including 2130903412, 2130903554, 2130903559,
        // 2130903560 and 2130903729. It adds three eight-digit values at the front, so matching
        // values sit at higher indexes here than in U3.
        W3 = new int[]{16842964, 16842973, 16843039, 2130903412, 2130903506, 2130903554, 2130903556, 2130903558,
                2130903559, 2130903560, 2130903561, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
                2130903569, 2130903570, 2130903574, 2130903577, 2130903729, 2130903884, 2130903887};
        s4 = new int[]{2130903272, 2130903985};
        t4 = new int[]{2130903102, 2130903392, 2130903393, 2130903394, 2130903660, 2130903719, 2130903726, 2130903772,
                2130903780, 2130903790, 2130903862, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919,
                2130904075, 2130904076, 2130904077};
        u4 = new int[]{16843126, 16843465, 2130903791};
        v4 = new int[]{2130903928};
        w4 = new int[]{16842972, 16843551, 2130903629, 2130903767, 2130904111};
        x4 = new int[]{2130903714};
        z4 = new int[]{2130903735, 2130904104};
        A4 = new int[]{2130903793, 2130903799};
        B4 = new int[]{16842948, 16842987, 16842993, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457,
                2130903589, 2130903858, 2130903910, 2130903921};
        C4 = new int[]{2130903551};
        E4 = new int[]{2130903137};
        G4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903277, 2130903313, 2130903378, 2130903502,
                2130903535, 2130903586, 2130903840, 2130903841, 2130903875, 2130903876, 2130903940, 2130903949,
                2130904112};
        H4 = new int[]{2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903346, 2130903347, 2130903348,
                2130903349, 2130903350};
        // Runs 2130903328 through 2130903334 with no gap. g0 contains five of those seven values
        // and lacks 2130903330 and 2130903333.
        S4 = new int[]{2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903884,
                2130903887, 2130903937, 2130903938};
        // Five eight-digit values, ending at 16843487, come before seventeen ten-digit ones, all
        // in ascending order.
        T4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903504, 2130903505, 2130903582, 2130903583,
                2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904045, 2130904046, 2130904047,
                2130904051, 2130904080, 2130904081, 2130904082, 2130904084};
        U4 = new int[]{2130903907, 2130903908, 2130903909};
        V4 = new int[]{16843039, 2130903077, 2130903095, 2130903117, 2130903120, 2130903121, 2130903412, 2130903720};
        e5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903828};
        f5 = new int[]{16842960, 2130903319};
        g5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        h5 = new int[]{16843161};
        i5 = new int[]{2130903379};
        j5 = new int[]{16843044, 16843045, 16843074, 2130903895, 2130903914, 2130903954, 2130903955, 2130903957,
                2130904042, 2130904043, 2130904044, 2130904079, 2130904086, 2130904087};
        k5 = new int[]{2130904101};
        l5 = new int[]{16842754, 16842994, 16843087};
        // Covers 2130903958 through 2130903984 except 2130903981. That gives 26 values, valid at
        // indexes 0 through 25: m5[22] is 2130903980 and m5[23] is 2130903982.
        m5 = new int[]{2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965,
                2130903966, 2130903967, 2130903968, 2130903969, 2130903970, 2130903971, 2130903972, 2130903973,
                2130903974, 2130903975, 2130903976, 2130903977, 2130903978, 2130903979, 2130903980, 2130903982,
                2130903983, 2130903984};
        // Its last four values, 2130903485, 2130903494, 2130903989 and 2130904024, also appear in
        // A, where other values sit between them.
        N5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130903485, 2130903494, 2130903989, 2130904024};
        b6 = new int[]{2130904022};
        // Five eight-digit values lead. Then come ascending ten-digit values in short consecutive
        // groups, such as 2130903151 to 2130903161 and 2130903416 to 2130903421.
        d6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903151, 2130903152, 2130903153, 2130903154,
                2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903351,
                2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903416, 2130903417, 2130903418,
                2130903419, 2130903420, 2130903421, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429,
                2130903430, 2130903431, 2130903434, 2130903508, 2130903509, 2130903510, 2130903511, 2130903518,
                2130903519, 2130903520, 2130903521, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808,
                2130903818, 2130903819, 2130903820, 2130903830, 2130903831, 2130903832, 2130903884, 2130903887,
                2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903946, 2130903947, 2130903948};
        p7 = new int[]{16842804, 2130903422, 2130903423};
        t7 = new int[]{16842927, 16843072, 2130903170, 2130903285, 2130903286, 2130903322, 2130903323, 2130903324,
                2130903325, 2130903326, 2130903327, 2130903679, 2130903680, 2130903721, 2130903729, 2130903774,
                2130903775, 2130903828, 2130903941, 2130903943, 2130903944, 2130904054, 2130904058, 2130904059,
                2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065};
        u7 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903120};
        // Every value here also appears in i2: the nine values 16843552 to 16843560, then
        // 16843770, 16843840 and 2130904088. It omits i2's first element, 16843551, and i2's
        // ten-digit values other than 2130904088.
        v7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130904088};
        w7 = new int[]{16842960, 2130903109, 2130903315, 2130903316, 2130903408, 2130903588, 2130903764, 2130903809,
                2130903922, 2130904089, 2130904091};
        x7 = new int[]{2130903319, 2130903852, 2130903853, 2130903854, 2130903855};
        y7 = new int[]{16842752, 16842970, 2130903795, 2130903798, 2130904034};
        z7 = new int[]{16842964, 2130903120, 2130903121};
        // A single element, 16842948, which is also the first element of r1, s1, u1, n2 and B4.
        A7 = new int[]{16842948};
        // The last assignment in the block. Once it completes, class initialization is done and
        // every array field is non-null, which the definite-assignment rule for blank finals
        // enforces at compile time. B7[0], 16842960, also opens i, f5 and w7.
        B7 = new int[]{16842960, 16842994, 16842995};
    }
}
