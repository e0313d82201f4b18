/*
 * Describes the inside of a box spanning x -28355 to 31886, y -23005 to 20330 and z 0 to 26750. It
 * draws only the four upright sides, as eight triangles whose normals point into the box.
 * createArrays fills the inherited lists and calls ModelLoader's version last.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the four walls of the room, facing in (wallpaper).
 */
public class children_room_part_7 extends ModelLoader {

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
                    -28355,-23005,0,31886,-23005,0,-28355,20330,0,
                    31886,20330,0,-28355,-23005,26750,31886,-23005,26750,
                    -28355,20330,26750,31886,20330,26750
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Each normal faces away from the wall it serves. Normal 0, (-10,0,0), goes on the x
            // 31886 wall, and normal 1 goes on the x -28355 wall.
            val = new short[] {-10,0,0,10,0,0,0,-10,0,0,10,0};
        }
    }

    class Part2 extends VertexContainer {
        public Part2() {
            type = 2;
            // These pairs reach 1536 and 3072, which are three and six times textureScale's 512.
            // The other room parts stop at 512.
            val = new short[] {0,0,0,1536,3072,1536,3072,0};
        }
    }

    class Triangles0 extends TrianglesContainer {
        public Triangles0() {
            val = new short[] {
                    7,3,1,0,0,0,0,1,2,1,5,7,0,0,0,2,3,0,4,0,2,1,1,1,0,1,2,
                    2,6,4,1,1,1,2,3,0,6,2,3,2,2,2,0,1,2,3,7,6,2,2,2,2,3,0,
                    5,1,0,3,3,3,0,1,2,0,4,5,3,3,3,2,3,0
            };
        }
    }
}
