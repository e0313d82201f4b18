/*
 * Describes a wide box spanning x 17536 to 31784, y 22194 to 23290 and z 16440 to 20550. It uses
 * eight corners, two normals, four texture pairs and four triangles that draw only its -y front
 * and its top. createArrays fills the inherited lists and then calls ModelLoader's version.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the row of books on the bookshelf.
 */
public class children_room_part_28 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 137F;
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
                    17536,22194,16440,31784,22194,16440,17536,23290,16440,
                    31784,23290,16440,17536,22194,20550,31784,22194,20550,
                    17536,23290,20550,31784,23290,20550
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // There are only two normals, (0,-10,0) and (0,0,10), so Triangles0 may use normal
            // index 0 or 1 and nothing higher.
            val = new short[] {0,-10,0,0,0,10};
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
                    4,0,1,0,0,0,0,1,2,1,5,4,0,0,0,2,3,0,6,4,5,1,1,1,0,1,2,
                    5,7,6,1,1,1,2,3,0
            };
        }
    }
}
