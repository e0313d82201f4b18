/*
 * Describes a small box spanning x 28944 to 31968, y -22896 to -19980 and z 0 to 4320. It uses
 * eight corners, three normals, four texture pairs and six triangles for the -x side, the +y side
 * and the top. createArrays fills the inherited lists and calls ModelLoader's version last.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the flower pot in the +x -y corner.
 */
public class children_room_part_23 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 108F;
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
                    28944,-22896,0,31968,-22896,0,28944,-19980,0,
                    31968,-19980,0,28944,-22896,4320,31968,-22896,4320,
                    28944,-19980,4320,31968,-19980,4320
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Normals 0, 1 and 2 serve, in that order of records, the -x face at 28944, the +y
            // face at -19980 and the top at 4320.
            val = new short[] {-10,0,0,0,10,0,0,0,10};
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
                    6,2,0,0,0,0,0,1,2,0,4,6,0,0,0,2,3,0,7,3,2,1,1,1,0,1,2,
                    2,6,7,1,1,1,2,3,0,6,4,5,2,2,2,0,1,2,5,7,6,2,2,2,2,3,0
            };
        }
    }
}
