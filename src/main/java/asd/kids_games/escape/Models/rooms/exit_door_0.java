/*
 * Builds the closed exit door as one upright quad of two triangles in the plane y = 31850, then
 * runs ModelLoader's createArrays; exit_door_1 reuses it and shifts every type 0 x value.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the exit door in the +y wall (exit door zone), facing into the room.
 */
public class exit_door_0 extends ModelLoader {

    @Override
    public void createArrays() {
        // Every door coordinate is a whole multiple of 175: -16625 is -95 × 175 and 24500 is 140 ×
        // 175, and exit_door_1's shift of 10850 is 62 × 175.
        containersScale = 175F;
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
            val = new short[] {
                    -16625,31850,24500,-16625,31850,0,-6125,31850,0,
                    -6125,31850,24500
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {0,-10,0};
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
            // Each triangle takes nine shorts: three corner indexes, three type 1 indexes and
            // three type 2 indexes; corners 0,1,2 and 2,3,0 split the quad along its 0–2 diagonal.
            val = new short[] {
                    0,1,2,0,0,0,0,1,2,2,3,0,0,0,0,2,3,0
            };
        }
    }
}
