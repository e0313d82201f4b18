/*
 * Describes a long thin bar spanning x 30388 to 31886, y -16050 to 9630 and z 24182 to 24824. It
 * uses eight corners, four normals, four texture pairs and eight triangles covering the -x, +y, -y
 * and bottom sides. createArrays fills the inherited lists and then calls ModelLoader's version.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the curtain rail above the window.
 */
public class children_room_part_22 extends ModelLoader {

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
            val = new short[] {
                    30388,-16050,24182,31886,-16050,24182,30388,9630,24182,
                    31886,9630,24182,30388,-16050,24824,31886,-16050,24824,
                    30388,9630,24824,31886,9630,24824
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // The last normal points down, (0,0,-10). Records 3,1,0 and 0,2,3 use it for the z
            // 24182 underside, and no record draws the top.
            val = new short[] {-10,0,0,0,10,0,0,-10,0,0,0,-10};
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
                    2,6,7,1,1,1,2,3,0,4,0,1,2,2,2,0,1,2,1,5,4,2,2,2,2,3,0,
                    3,1,0,3,3,3,0,1,2,0,2,3,3,3,3,2,3,0
            };
        }
    }
}
