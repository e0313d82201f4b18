/*
 * Builds the nail puller lying on the chest as a box of which only the +y side and the top are
 * drawn, four triangles in all.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the nail puller on the chest (drawer zone).
 */
public class gvozdoder_v_yachike_0 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 163F;
        textureScale = 512F;

        containers.add(new Part0());
        containers.add(new Part1());
        containers.add(new Part2());

        trianglesContainers.add(new Triangles0());
        super.createArrays();
    }

    class Part0 extends VertexContainer {
        public Part0() {
            type = 0;
            // x from -10595 to -5705, y from -31948 to -30807 and z from 4238 to 4727, each a
            // multiple of 163, give a flat bar 30 × 7 × 3 times 163, long along x.
            val = new short[] {
                    -10595,-31948,4238,-5705,-31948,4238,-10595,-30807,4238,
                    -5705,-30807,4238,-10595,-31948,4727,-5705,-31948,4727,
                    -10595,-30807,4727,-5705,-30807,4727
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Only two directions, +y then +z; the triangle groups use index 0 for the +y side and
            // 1 for the top.
            val = new short[] {0,10,0,0,0,10};
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            type = 2;
            val = new short[] {0,0,0,512,512,512,512,0};
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            val = new short[] {
                    7,3,2,0,0,0,0,1,2,2,6,7,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0
            };
        }
    }
}
