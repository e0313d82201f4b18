/*
 * Describes a tall box spanning x 27606 to 31886, y 10700 to 20330 and z 0 to 19260. It uses eight
 * corners, three normals, four texture pairs and six triangles covering its -x side, its -y side
 * and its top. createArrays fills the inherited lists, then defers to ModelLoader.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the wardrobe in the +x +y corner.
 */
public class children_room_part_20 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 107F;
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
            // x 31886 and y 20330 match the +x and +y wall planes of children_room_part_7 at the
            // same 107 scale, so the box meets that corner.
            val = new short[] {
                    27606,10700,0,31886,10700,0,27606,20330,0,
                    31886,20330,0,27606,10700,19260,31886,10700,19260,
                    27606,20330,19260,31886,20330,19260
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            val = new short[] {-10,0,0,0,-10,0,0,0,10};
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
                    6,2,0,0,0,0,0,1,2,0,4,6,0,0,0,2,3,0,4,0,1,1,1,1,0,1,2,
                    1,5,4,1,1,1,2,3,0,6,4,5,2,2,2,0,1,2,5,7,6,2,2,2,2,3,0
            };
        }
    }
}
