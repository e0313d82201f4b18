/*
 * Builds one fixed mesh entirely from literal short arrays and passes it to the inherited loading
 * step. Inner classes each fill the inherited val array: four vertex containers tagged 0, 0, 1 and
 * 2, and seven triangle lists. The only entry point, createArrays, creates all of them in a fixed
 * order into the inherited containers and trianglesContainers lists and sets containersScale and
 * textureScale. Only after that does it call the superclass version. Each call builds new arrays,
 * because every inner-class constructor allocates its own.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Overrides only createArrays. The inner classes are non-static, so each needs an enclosing
 * instance, which createArrays supplies by constructing them from its own body.
 */
public class stellazh_door_dig0_1 extends ModelLoader {

    /**
     * Holds the first 100 points, 300 shorts read as x, y, z triples. Points 0–17 form an 18-point
     * ring at y = -5627, and points 18–89 repeat that ring's x,z footprint at y = -5651, -5676,
     * -5700 and -5725. Points 90–99 are the first ten points of a sixth ring at y = -5749. In
     * every ring x spans -29955 to -29617 and z spans 12027 to 12365, a 338-unit square footprint.
     */
    class Part0 extends VertexContainer {
        /**
         * Each constructor here only assigns the inherited type and val fields. Nothing is derived
         * at run time, so changing the shape means editing these literals.
         */
        public Part0() {
            // Shares tag 0 with Part1, whose points complete the ring that this container leaves
            // unfinished.
            type = 0;
            // The first ring and the later rings run in different orders. Points 0–17 go round one
            // way, but each lower ring starts at the x,z of point 15 (-29714, 12042) and then
            // visits the footprints of points 16, 14, 13, 12 down to 0, and finally 17. Matching
            // points across rings therefore needs that shifted mapping, not a fixed offset of 18
            // from the first ring. Ring heights drop by 24 or 25 each step.
            val = new short[]{
                    //point 0
                    -29883, -5627, 12057,
                    //point 1
                    -29925, -5627, 12099,
                    //point 2
                    -29950, -5627, 12152,
                    //point 3
                    -29955, -5627, 12211,
                    //point 4
                    -29940, -5627, 12268,
                    //point 5
                    -29906, -5627, 12316,
                    //point 6
                    -29858, -5627, 12350,
                    //point 7
                    -29801, -5627, 12365,
                    //point 8
                    -29742, -5627, 12360,
                    //point 9
                    -29689, -5627, 12335,
                    //point 10
                    -29647, -5627, 12293,
                    //point 11
                    -29622, -5627, 12240,
                    //point 12
                    -29617, -5627, 12181,
                    //point 13
                    -29632, -5627, 12124,
                    //point 14
                    -29666, -5627, 12076,
                    //point 15
                    -29714, -5627, 12042,
                    //point 16
                    -29771, -5627, 12027,
                    //point 17
                    -29830, -5627, 12032,
                    //point 18
                    -29714, -5651, 12042,
                    //point 19
                    -29771, -5651, 12027,
                    //point 20
                    -29666, -5651, 12076,
                    //point 21
                    -29632, -5651, 12124,
                    //point 22
                    -29617, -5651, 12181,
                    //point 23
                    -29622, -5651, 12240,
                    //point 24
                    -29647, -5651, 12293,
                    //point 25
                    -29689, -5651, 12335,
                    //point 26
                    -29742, -5651, 12360,
                    //point 27
                    -29801, -5651, 12365,
                    //point 28
                    -29858, -5651, 12350,
                    //point 29
                    -29906, -5651, 12316,
                    //point 30
                    -29940, -5651, 12268,
                    //point 31
                    -29955, -5651, 12211,
                    //point 32
                    -29950, -5651, 12152,
                    //point 33
                    -29925, -5651, 12099,
                    //point 34
                    -29883, -5651, 12057,
                    //point 35
                    -29830, -5651, 12032,
                    //point 36
                    -29714, -5676, 12042,
                    //point 37
                    -29771, -5676, 12027,
                    //point 38
                    -29666, -5676, 12076,
                    //point 39
                    -29632, -5676, 12124,
                    //point 40
                    -29617, -5676, 12181,
                    //point 41
                    -29622, -5676, 12240,
                    //point 42
                    -29647, -5676, 12293,
                    //point 43
                    -29689, -5676, 12335,
                    //point 44
                    -29742, -5676, 12360,
                    //point 45
                    -29801, -5676, 12365,
                    //point 46
                    -29858, -5676, 12350,
                    //point 47
                    -29906, -5676, 12316,
                    //point 48
                    -29940, -5676, 12268,
                    //point 49
                    -29955, -5676, 12211,
                    //point 50
                    -29950, -5676, 12152,
                    //point 51
                    -29925, -5676, 12099,
                    //point 52
                    -29883, -5676, 12057,
                    //point 53
                    -29830, -5676, 12032,
                    //point 54
                    -29714, -5700, 12042,
                    //point 55
                    -29771, -5700, 12027,
                    //point 56
                    -29666, -5700, 12076,
                    //point 57
                    -29632, -5700, 12124,
                    //point 58
                    -29617, -5700, 12181,
                    //point 59
                    -29622, -5700, 12240,
                    //point 60
                    -29647, -5700, 12293,
                    //point 61
                    -29689, -5700, 12335,
                    //point 62
                    -29742, -5700, 12360,
                    //point 63
                    -29801, -5700, 12365,
                    //point 64
                    -29858, -5700, 12350,
                    //point 65
                    -29906, -5700, 12316,
                    //point 66
                    -29940, -5700, 12268,
                    //point 67
                    -29955, -5700, 12211,
                    //point 68
                    -29950, -5700, 12152,
                    //point 69
                    -29925, -5700, 12099,
                    //point 70
                    -29883, -5700, 12057,
                    //point 71
                    -29830, -5700, 12032,
                    //point 72
                    -29714, -5725, 12042,
                    //point 73
                    -29771, -5725, 12027,
                    //point 74
                    -29666, -5725, 12076,
                    //point 75
                    -29632, -5725, 12124,
                    //point 76
                    -29617, -5725, 12181,
                    //point 77
                    -29622, -5725, 12240,
                    //point 78
                    -29647, -5725, 12293,
                    //point 79
                    -29689, -5725, 12335,
                    //point 80
                    -29742, -5725, 12360,
                    //point 81
                    -29801, -5725, 12365,
                    //point 82
                    -29858, -5725, 12350,
                    //point 83
                    -29906, -5725, 12316,
                    //point 84
                    -29940, -5725, 12268,
                    //point 85
                    -29955, -5725, 12211,
                    //point 86
                    -29950, -5725, 12152,
                    //point 87
                    -29925, -5725, 12099,
                    //point 88
                    -29883, -5725, 12057,
                    //point 89
                    -29830, -5725, 12032,
                    //point 90
                    -29714, -5749, 12042,
                    //point 91
                    -29771, -5749, 12027,
                    //point 92
                    -29666, -5749, 12076,
                    //point 93
                    -29632, -5749, 12124,
                    //point 94
                    -29617, -5749, 12181,
                    //point 95
                    -29622, -5749, 12240,
                    //point 96
                    -29647, -5749, 12293,
                    //point 97
                    -29689, -5749, 12335,
                    //point 98
                    -29742, -5749, 12360,
                    //point 99
                    -29801, -5749, 12365
            };
        }
    }

    /**
     * Carries the last eight points of the y = -5749 ring, whose x,z values match points 6, 5, 4,
     * 3, 2, 1, 0 and 17 of the first ring. Together with Part0's points 90–99 this completes an
     * 18-point ring, giving six rings and 108 points in total.
     */
    class Part1 extends VertexContainer {
        /**
         * Built the same way as Part0, with three shorts per point and the same tag.
         */
        public Part1() {
            type = 0;
            // The comma after the last value is legal in a Java array initializer and adds no
            // element, so this array holds exactly 24 shorts.
            val = new short[]{
                    //point 0
                    -29858, -5749, 12350,
                    //point 1
                    -29906, -5749, 12316,
                    //point 2
                    -29940, -5749, 12268,
                    //point 3
                    -29955, -5749, 12211,
                    //point 4
                    -29950, -5749, 12152,
                    //point 5
                    -29925, -5749, 12099,
                    //point 6
                    -29883, -5749, 12057,
                    //point 7
                    -29830, -5749, 12032,
            };
        }
    }

    /**
     * Holds 46 small triples, with every component between -4 and 4. Points 0–13 have middle value
     * 3, points 14–31 have middle value 0, and points 32–45 have middle value -3. Only the middle
     * group of 18 reaches ±4 in its first or last component; the outer groups stay within ±3.
     */
    class Part2 extends VertexContainer {
        public Part2() {
            // Tag 1 is used only by this container.
            type = 1;
            // The (short) casts leave every value unchanged, since each literal already fits in a
            // short. Part0 and Part3 skip the cast because constant int literals in range are
            // narrowed to short automatically in an array initializer.
            val = new short[]{
                    //point 0
                    (short) -2, (short) 3, (short) -3,
                    //point 1
                    (short) -3, (short) 3, (short) -2,
                    //point 2
                    (short) -3, (short) 3, (short) 0,
                    //point 3
                    (short) -3, (short) 3, (short) 1,
                    //point 4
                    (short) -2, (short) 3, (short) 2,
                    //point 5
                    (short) -1, (short) 3, (short) 3,
                    //point 6
                    (short) 0, (short) 3, (short) 3,
                    //point 7
                    (short) 2, (short) 3, (short) 3,
                    //point 8
                    (short) 3, (short) 3, (short) 2,
                    //point 9
                    (short) 3, (short) 3, (short) 0,
                    //point 10
                    (short) 3, (short) 3, (short) -1,
                    //point 11
                    (short) 2, (short) 3, (short) -2,
                    //point 12
                    (short) 1, (short) 3, (short) -3,
                    //point 13
                    (short) 0, (short) 3, (short) -3,
                    //point 14
                    (short) 2, (short) 0, (short) -4,
                    //point 15
                    (short) 0, (short) 0, (short) -4,
                    //point 16
                    (short) 3, (short) 0, (short) -3,
                    //point 17
                    (short) 4, (short) 0, (short) -2,
                    //point 18
                    (short) 4, (short) 0, (short) 0,
                    //point 19
                    (short) 4, (short) 0, (short) 1,
                    //point 20
                    (short) 4, (short) 0, (short) 2,
                    //point 21
                    (short) 2, (short) 0, (short) 4,
                    //point 22
                    (short) 1, (short) 0, (short) 4,
                    //point 23
                    (short) 0, (short) 0, (short) 4,
                    //point 24
                    (short) -2, (short) 0, (short) 4,
                    //point 25
                    (short) -3, (short) 0, (short) 3,
                    //point 26
                    (short) -4, (short) 0, (short) 2,
                    //point 27
                    (short) -4, (short) 0, (short) 0,
                    //point 28
                    (short) -4, (short) 0, (short) -1,
                    //point 29
                    (short) -4, (short) 0, (short) -2,
                    //point 30
                    (short) -2, (short) 0, (short) -4,
                    //point 31
                    (short) -1, (short) 0, (short) -4,
                    //point 32
                    (short) 1, (short) -3, (short) -3,
                    //point 33
                    (short) 0, (short) -3, (short) -3,
                    //point 34
                    (short) 2, (short) -3, (short) -2,
                    //point 35
                    (short) 3, (short) -3, (short) -1,
                    //point 36
                    (short) 3, (short) -3, (short) 0,
                    //point 37
                    (short) 3, (short) -3, (short) 2,
                    //point 38
                    (short) 2, (short) -3, (short) 3,
                    //point 39
                    (short) 0, (short) -3, (short) 3,
                    //point 40
                    (short) -1, (short) -3, (short) 3,
                    //point 41
                    (short) -2, (short) -3, (short) 2,
                    //point 42
                    (short) -3, (short) -3, (short) 1,
                    //point 43
                    (short) -3, (short) -3, (short) 0,
                    //point 44
                    (short) -3, (short) -3, (short) -2,
                    //point 45
                    (short) -2, (short) -3, (short) -3
            };
        }
    }

    /**
     * Holds 288 non-negative values between 3 and 512. The three-per-line layout groups nothing,
     * because the array is flat. The opening values 268, 300, 268, 303, 268, 304 already show a
     * value near 268 alternating with values near 300.
     */
    class Part3 extends VertexContainer {
        public Part3() {
            // Tag 2 is used only by this container.
            type = 2;
            // Much of this array is built from a few recurring levels: 3, 59, 115, 171, 226 and
            // 282, each 55 or 56 apart. They pair with another recurring set that runs from 232 to
            // 512, for example 232, 247, 264, 282, 301, 320, 339, 356, 373. Keep these repeats
            // consistent when editing one entry.
            val = new short[]{
                    268, 300, 268,
                    303, 268, 304,
                    269, 303, 269,
                    300, 269, 297,
                    269, 293, 269,
                    289, 269, 285,
                    269, 283, 268,
                    282, 268, 283,
                    268, 285, 268,
                    289, 268, 293,
                    268, 297, 282,
                    373, 282, 356,
                    226, 356, 226,
                    373, 282, 339,
                    226, 339, 282,
                    320, 226, 320,
                    282, 301, 226,
                    301, 282, 282,
                    226, 282, 282,
                    264, 226, 264,
                    282, 247, 226,
                    247, 282, 232,
                    226, 232, 282,
                    512, 282, 497,
                    226, 497, 226,
                    512, 282, 483,
                    226, 483, 282,
                    469, 226, 469,
                    282, 456, 226,
                    456, 282, 443,
                    226, 443, 282,
                    430, 226, 430,
                    282, 416, 226,
                    416, 282, 403,
                    226, 403, 282,
                    388, 226, 388,
                    171, 356, 171,
                    373, 171, 339,
                    171, 320, 171,
                    301, 171, 282,
                    171, 264, 171,
                    247, 171, 232,
                    171, 497, 171,
                    512, 171, 483,
                    171, 469, 171,
                    456, 171, 443,
                    171, 430, 171,
                    416, 171, 403,
                    171, 388, 115,
                    356, 115, 373,
                    115, 339, 115,
                    320, 115, 301,
                    115, 282, 115,
                    264, 115, 247,
                    115, 232, 115,
                    497, 115, 512,
                    115, 483, 115,
                    469, 115, 456,
                    115, 443, 115,
                    430, 115, 416,
                    115, 403, 115,
                    388, 59, 356,
                    59, 373, 59,
                    339, 59, 320,
                    59, 301, 59,
                    282, 59, 264,
                    59, 247, 59,
                    232, 59, 497,
                    59, 512, 59,
                    483, 59, 469,
                    59, 456, 59,
                    443, 59, 430,
                    59, 416, 59,
                    403, 59, 388,
                    3, 356, 3,
                    373, 3, 339,
                    3, 320, 3,
                    301, 3, 282,
                    3, 264, 3,
                    247, 3, 232,
                    3, 497, 3,
                    512, 3, 483,
                    3, 469, 3,
                    456, 3, 443,
                    3, 430, 3,
                    416, 3, 403,
                    3, 388, 8,
                    295, 8, 299,
                    8, 303, 8,
                    305, 8, 306,
                    9, 303, 9,
                    299, 9, 295,
                    9, 291, 9,
                    287, 8, 285,
                    8, 283, 8,
                    287, 8, 291};
        }
    }

    /**
     * Builds every container afresh on each call. Each constructor allocates new arrays, so two
     * model objects never share these arrays.
     */
    @Override
    public void createArrays() {
        // Part0 is added first, so its 100 points lead the vertex containers.
        containers.add(new Part0());
        // Part1 must follow Part0 directly. Its eight points finish the ring that Part0 ends with,
        // and placing another container between them would split that ring's points in list order.
        containers.add(new Part1());
        // Part2's 46 type-1 triples come after the 108 points held by the two type-0 containers.
        containers.add(new Part2());
        // Part3, the only type-2 container, is added last among the vertex containers.
        containers.add(new Part3());

        // The seven triangle lists are added in numbered order. Nothing inside them refers to
        // another list, so their position in trianglesContainers is the only thing that sequences
        // them.
        trianglesContainers.add(new Triangles0());
        trianglesContainers.add(new Triangles1());
        trianglesContainers.add(new Triangles2());
        trianglesContainers.add(new Triangles3());
        trianglesContainers.add(new Triangles4());
        trianglesContainers.add(new Triangles5());
        // Triangles6 is the shortest list, at 108 values, and it holds the largest value among all
        // seven lists, 143.
        trianglesContainers.add(new Triangles6());

        // Both scale factors are base-class fields that are only written here. They are set before
        // the super call, alongside the lists.
        containersScale = 126f;
        textureScale = 280.088f;

        // Runs last, once both lists and both scales are set, so the inherited step starts with
        // this model's full data in place. Moving this call above the adds would run it while the
        // lists still lack every container listed above.
        super.createArrays();
    }
    /**
     * First of the seven lists. Its values start at the run 0, 1, 2 repeated three times and climb
     * to at most 36. The value 2 leads several consecutive triples, for example 2, 14, 16 then 2,
     * 11, 13 then 2, 12, 14.
     */
    class Triangles0 extends TrianglesContainer {
        public Triangles0(){
            // Like every list here, this is one flat short array, and its line breaks are
            // formatting only. A value moved across a line break keeps its place in the array.
            val = new short[]{
                    0, 1, 2, 0, 1, 2, 0, 1, 2, 2, 3, 4, 2, 2, 3, 2, 2, 3, 4, 5, 6,
                    3, 4, 5, 3, 4, 5, 2, 4, 6, 2, 3, 5, 2, 3, 5, 6, 7, 8, 5, 6, 6,
                    5, 6, 7, 8, 9, 10, 6, 7, 8, 7, 8, 9, 6, 8, 10, 5, 6, 8, 5, 7,
                    9, 10, 11, 12, 8, 9, 9, 9, 10, 10, 12, 13, 14, 9, 10, 11, 10,
                    11, 12, 10, 12, 14, 8, 9, 11, 9, 10, 12, 6, 10, 14, 5, 8, 11,
                    5, 9, 12, 2, 6, 14, 2, 5, 11, 2, 5, 12, 14, 15, 16, 11, 12, 13,
                    12, 13, 14, 2, 14, 16, 2, 11, 13, 2, 12, 14, 0, 2, 16, 0, 2, 13,
                    0, 2, 14, 17, 0, 16, 13, 0, 13, 15, 0, 14, 16, 15, 18, 13, 12,
                    14, 16, 17, 18, 18, 19, 16, 14, 15, 13, 18, 19, 16, 15, 14, 20,
                    12, 11, 16, 17, 20, 21, 20, 18, 15, 16, 14, 12, 21, 18, 17, 14,
                    13, 21, 11, 10, 17, 20, 22, 23, 21, 20, 14, 17, 16, 11, 23, 21,
                    20, 13, 12, 22, 10, 9, 18, 22, 24, 25, 22, 21, 13, 18, 17, 10,
                    25, 23, 22, 12, 11, 23, 9, 9, 19, 24, 26, 27, 23, 22, 12, 19,
                    18, 9, 27, 25, 24, 11, 10, 24, 9, 8, 20, 26, 28, 29, 24, 23, 11,
                    20, 19, 9, 29, 27, 26, 10, 9, 25, 8, 7, 21, 28, 30, 31, 25, 24,
                    10, 21, 20, 8, 31, 29, 28, 9, 8, 26, 7, 6, 22, 30, 32, 33, 26,
                    25, 9, 22, 21, 7, 33, 31, 30, 8, 7, 27, 6, 6, 23, 34, 35, 36,
                    27, 26, 8,
            };
        }
    }
    /**
     * Second list. Its values range from 0 to 61, so it refers further into the ring data than
     * Triangles0 does, starting with 23, 22, 6.
     */
    class Triangles1 extends TrianglesContainer {
        public Triangles1(){
            // Long runs such as 28, 27, 7 and 24, 23, 6 repeat with each number shifted by one, so
            // a change to one triple usually has matching triples nearby.
            val = new short[]{
                    23, 22, 6, 36, 37, 34, 7, 6, 28, 6, 5, 24, 35, 38, 39, 28, 27,
                    7, 24, 23, 6, 39, 36, 35, 6, 5, 29, 5, 4, 25, 38, 40, 41, 29,
                    28, 6, 25, 24, 5, 41, 39, 38, 5, 4, 30, 4, 3, 26, 40, 42, 43,
                    30, 29, 5, 26, 25, 4, 43, 41, 40, 4, 3, 31, 3, 2, 27, 42, 44,
                    45, 31, 30, 4, 27, 26, 3, 45, 43, 42, 3, 2, 32, 2, 2, 28, 44,
                    46, 47, 32, 31, 3, 28, 27, 2, 47, 45, 44, 2, 1, 33, 2, 1, 29,
                    46, 48, 49, 33, 32, 2, 29, 28, 2, 49, 47, 46, 1, 0, 34, 1, 0,
                    30, 48, 50, 51, 34, 33, 1, 30, 29, 1, 51, 49, 48, 0, 17, 35, 0,
                    13, 31, 50, 52, 53, 35, 34, 0, 31, 30, 0, 53, 51, 50, 17, 16,
                    19, 13, 13, 15, 52, 16, 19, 19, 35, 17, 15, 31, 13, 19, 53, 52,
                    19, 18, 36, 15, 14, 14, 19, 18, 54, 36, 37, 19, 14, 15, 15, 54,
                    55, 19, 18, 20, 38, 14, 16, 16, 18, 21, 56, 38, 36, 18, 16, 14,
                    14, 56, 54, 18, 20, 21, 39, 16, 17, 17, 21, 23, 57, 39, 38, 20,
                    17, 16, 16, 57, 56, 21, 21, 22, 40, 17, 18, 18, 23, 25, 58, 40,
                    39, 21, 18, 17, 17, 58, 57, 23, 22, 23, 41, 18, 19, 19, 25, 27,
                    59, 41, 40, 22, 19, 18, 18, 59, 58, 25, 23, 24, 42, 19, 20, 20,
                    27, 29, 60, 42, 41, 23, 20, 19, 19, 60, 59, 27, 24, 25, 43, 20,
                    21, 21, 29, 31, 61, 43, 42, 24, 21, 20, 20, 61, 60, 29, 25, 26,
                    44, 21, 22, 22,
            };
        }
    }
    /**
     * Third list. Its largest value is 79, and the pattern of shifted near-repeats continues from
     * Triangles1, for example 22, 21, 21 followed later by 23, 22, 22.
     */
    class Triangles2 extends TrianglesContainer {
        public Triangles2(){
            val = new short[]{
                    31, 33, 62, 44, 43, 25, 22, 21, 21, 62, 61, 31, 26, 27, 45,
                    22, 23, 23, 37, 36, 63, 45, 44, 26, 23, 22, 22, 63, 64, 37,
                    27, 28, 46, 23, 24, 24, 36, 39, 65, 46, 45, 27, 24, 23, 23, 65,
                    63, 36, 28, 29, 47, 24, 25, 25, 39, 41, 66, 47, 46, 28, 25, 24,
                    24, 66, 65, 39, 29, 30, 48, 25, 26, 26, 41, 43, 67, 48, 47, 29,
                    26, 25, 25, 67, 66, 41, 30, 31, 49, 26, 27, 27, 43, 45, 68, 49,
                    48, 30, 27, 26, 26, 68, 67, 43, 31, 32, 50, 27, 28, 28, 45, 47,
                    69, 50, 49, 31, 28, 27, 27, 69, 68, 45, 32, 33, 51, 28, 29, 29,
                    47, 49, 70, 51, 50, 32, 29, 28, 28, 70, 69, 47, 33, 34, 52, 29,
                    30, 30, 49, 51, 71, 52, 51, 33, 30, 29, 29, 71, 70, 49, 34, 35,
                    53, 30, 31, 31, 51, 53, 72, 53, 52, 34, 31, 30, 30, 72, 71, 51,
                    35, 19, 37, 31, 15, 15, 53, 19, 55, 37, 53, 35, 15, 31, 31, 55,
                    72, 53, 37, 36, 54, 15, 14, 14, 55, 54, 73, 54, 55, 37, 14, 15,
                    15, 73, 74, 55, 36, 38, 56, 14, 16, 16, 54, 56, 75, 56, 54, 36,
                    16, 14, 14, 75, 73, 54, 38, 39, 57, 16, 17, 17, 56, 57, 76, 57,
                    56, 38, 17, 16, 16, 76, 75, 56, 39, 40, 58, 17, 18, 18, 57, 58,
                    77, 58, 57, 39, 18, 17, 17, 77, 76, 57, 40, 41, 59, 18, 19, 19,
                    58, 59, 78, 59, 58, 40, 19, 18, 18, 78, 77, 58, 41, 42, 60, 19,
                    20, 20, 59, 60, 79, 60, 59, 41, 20, 19, 19, 79, 78, 59,
            };
        }
    }
    /**
     * Fourth list. Its values reach 97 and start with 42, 43, 61, picking up near where Triangles2
     * stops.
     */
    class Triangles3 extends TrianglesContainer {
        public Triangles3(){
            val = new short[]{
                    42, 43, 61, 20, 21, 21, 60, 61, 80, 61, 60, 42, 21, 20, 20, 80,
                    79, 60, 43, 44, 62, 21, 22, 22, 61, 62, 81, 62, 61, 43, 22, 21,
                    21, 81, 80, 61, 44, 45, 63, 22, 23, 23, 64, 63, 82, 63, 62, 44,
                    23, 22, 22, 82, 83, 64, 45, 46, 64, 23, 24, 24, 63, 65, 84, 64,
                    63, 45, 24, 23, 23, 84, 82, 63, 46, 47, 65, 24, 25, 25, 65, 66,
                    85, 65, 64, 46, 25, 24, 24, 85, 84, 65, 47, 48, 66, 25, 26, 26,
                    66, 67, 86, 66, 65, 47, 26, 25, 25, 86, 85, 66, 48, 49, 67, 26,
                    27, 27, 67, 68, 87, 67, 66, 48, 27, 26, 26, 87, 86, 67, 49, 50,
                    68, 27, 28, 28, 68, 69, 88, 68, 67, 49, 28, 27, 27, 88, 87, 68,
                    50, 51, 69, 28, 29, 29, 69, 70, 89, 69, 68, 50, 29, 28, 28, 89,
                    88, 69, 51, 52, 70, 29, 30, 30, 70, 71, 90, 70, 69, 51, 30, 29,
                    29, 90, 89, 70, 52, 53, 71, 30, 31, 31, 71, 72, 91, 71, 70, 52,
                    31, 30, 30, 91, 90, 71, 53, 37, 55, 31, 15, 15, 72, 55, 74, 55,
                    71, 53, 15, 31, 31, 74, 91, 72, 55, 54, 72, 15, 14, 14, 74, 73,
                    92, 72, 73, 55, 14, 15, 15, 92, 93, 74, 54, 56, 74, 14, 16, 16,
                    73, 75, 94, 74, 72, 54, 16, 14, 14, 94, 92, 73, 56, 57, 75, 16,
                    17, 17, 75, 76, 95, 75, 74, 56, 17, 16, 16, 95, 94, 75, 57, 58,
                    76, 17, 18, 18, 76, 77, 96, 76, 75, 57, 18, 17, 17, 96, 95, 76,
                    58, 59, 77, 18, 19, 19, 77, 78, 97, 77, 76, 58,
            };
        }
    }
    /**
     * Fifth list. It is the first whose values pass 99, reaching 114; values 100 and above first
     * appear here, for example in 80, 81, 100.
     */
    class Triangles4 extends TrianglesContainer {
        public Triangles4(){
            val = new short[]{
                    19, 18, 18, 97, 96, 77, 59, 60, 78, 19, 20, 20, 78, 79, 98,
                    78, 77, 59, 20, 19, 19, 98, 97, 78, 60, 61, 79, 20, 21, 21, 79,
                    80, 99, 79, 78, 60, 21, 20, 20, 99, 98, 79, 61, 62, 80, 21, 22,
                    22, 80, 81, 100, 80, 79, 61, 22, 21, 21, 100, 99, 80, 62, 63,
                    81, 22, 23, 23, 83, 82, 101, 81, 80, 62, 23, 22, 22, 101, 102,
                    83, 63, 64, 82, 23, 24, 24, 82, 84, 103, 82, 81, 63, 24, 23, 23,
                    103, 101, 82, 64, 65, 83, 24, 25, 25, 84, 85, 104, 83, 82, 64,
                    25, 24, 24, 104, 103, 84, 65, 66, 84, 25, 26, 26, 85, 86, 105,
                    84, 83, 65, 26, 25, 25, 105, 104, 85, 66, 67, 85, 26, 27, 27,
                    86, 87, 106, 85, 84, 66, 27, 26, 26, 106, 105, 86, 67, 68, 86,
                    27, 28, 28, 87, 88, 107, 86, 85, 67, 28, 27, 27, 107, 106, 87,
                    68, 69, 87, 28, 29, 29, 88, 89, 108, 87, 86, 68, 29, 28, 28,
                    108, 107, 88, 69, 70, 88, 29, 30, 30, 89, 90, 109, 88, 87, 69,
                    30, 29, 29, 109, 108, 89, 70, 71, 89, 30, 31, 31, 90, 91, 110,
                    89, 88, 70, 31, 30, 30, 110, 109, 90, 71, 55, 73, 31, 15, 15,
                    91, 74, 93, 73, 89, 71, 15, 31, 31, 93, 110, 91, 73, 72, 90, 15,
                    14, 32, 93, 92, 111, 90, 91, 73, 32, 33, 15, 111, 112, 93, 72,
                    74, 92, 14, 16, 34, 92, 94, 113, 92, 90, 72, 34, 32, 14, 113,
                    111, 92, 74, 75, 93, 16, 17, 35, 94, 95, 114, 93, 92, 74, 35,
                    34, 16, 114, 113, 94, 75, 76, 94, 17, 18, 36,
            };
        }
    }
    /**
     * Sixth list. Values 130 to 134 first appear here, and 134 is its largest value; the array
     * ends with 132, 134, 133.
     */
    class Triangles5 extends TrianglesContainer {
        public Triangles5(){
            val = new short[]{
                    95, 96, 115, 94, 93, 75, 36, 35, 17, 115, 114, 95, 76, 77, 95,
                    18, 19, 36, 96, 97, 116, 95, 94, 76, 36, 36, 18, 116, 115, 96,
                    77, 78, 96, 19, 20, 37, 97, 98, 117, 96, 95, 77, 37, 36, 19, 117,
                    116, 97, 78, 79, 97, 20, 21, 38, 98, 99, 118, 97, 96, 78, 38,
                    37, 20, 118, 117, 98, 79, 80, 98, 21, 22, 39, 99, 100, 119, 98,
                    97, 79, 39, 38, 21, 119, 118, 99, 80, 81, 99, 22, 23, 39, 102,
                    101, 120, 99, 98, 80, 39, 39, 22, 120, 121, 102, 81, 82, 100,
                    23, 24, 40, 101, 103, 122, 100, 99, 81, 40, 39, 23, 122, 120,
                    101, 82, 83, 101, 24, 25, 41, 103, 104, 123, 101, 100, 82, 41,
                    40, 24, 123, 122, 103, 83, 84, 102, 25, 26, 42, 104, 105, 124,
                    102, 101, 83, 42, 41, 25, 124, 123, 104, 84, 85, 103, 26, 27,
                    43, 105, 106, 125, 103, 102, 84, 43, 42, 26, 125, 124, 105, 85,
                    86, 104, 27, 28, 43, 106, 107, 126, 104, 103, 85, 43, 43, 27,
                    126, 125, 106, 86, 87, 105, 28, 29, 44, 107, 108, 127, 105, 104,
                    86, 44, 43, 28, 127, 126, 107, 87, 88, 106, 29, 30, 45, 108,
                    109, 128, 106, 105, 87, 45, 44, 29, 128, 127, 108, 88, 89, 107,
                    30, 31, 33, 109, 110, 129, 107, 106, 88, 33, 45, 30, 129, 128,
                    109, 89, 73, 91, 31, 15, 33, 110, 93, 112, 91, 107, 89, 33, 33,
                    31, 112, 129, 110, 91, 90, 92, 33, 32, 34, 130, 131, 132, 92,
                    93, 94, 34, 35, 36, 132, 133, 134, 94, 95, 96, 36, 36, 37, 134,
                    134, 133, 92, 94, 96, 34, 36, 37, 132, 134, 133,
            };
        }
    }
    /**
     * Seventh and last list. Values 135 to 143 appear only here, so this list alone uses the top
     * of the value range that the other lists stop short of.
     */
    class Triangles6 extends TrianglesContainer {
        public Triangles6(){
            val = new short[]{
                    96, 97, 98, 37, 38, 39, 133, 135, 136, 98, 99, 100, 39, 39,
                    40, 136, 137, 138, 96, 98, 100, 37, 39, 40, 133, 136, 138, 100,
                    101, 102, 40, 41, 42, 138, 139, 140, 102, 103, 104, 42, 43, 43,
                    140, 141, 141, 100, 102, 104, 40, 42, 43, 138, 140, 141, 96,
                    100, 104, 37, 40, 43, 133, 138, 141, 92, 96, 104, 34, 37, 43,
                    132, 133, 141, 104, 105, 106, 43, 44, 45, 141, 140, 142, 92, 104,
                    106, 34, 43, 45, 132, 141, 142, 91, 92, 106, 33, 34, 45, 130,
                    132, 142, 107, 91, 106, 33, 33, 45, 143, 130, 142,
            };
        }
    }
}
