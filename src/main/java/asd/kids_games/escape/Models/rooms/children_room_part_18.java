/*
 * Describes a flat box spanning x -8880 to 1480, y -31820 to -28860 and z 11840 to 12728. It uses
 * eight corners, three normals, four texture pairs and six triangles covering the +y side, the top
 * and the bottom. createArrays fills the inherited lists and defers to ModelLoader last.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

/**
 * Placeholder: the wall shelf that holds the stick (cushion zone).
 */
public class children_room_part_18 extends ModelLoader {

    @Override
    public void createArrays() {
        containersScale = 148F;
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
                    -8880,-31820,11840,1480,-31820,11840,-8880,-28860,11840,
                    1480,-28860,11840,-8880,-31820,12728,1480,-31820,12728,
                    -8880,-28860,12728,1480,-28860,12728
            };
        }
    }

    class Part1 extends VertexContainer {
        public Part1() {
            type = 1;
            // Index 0 is +y, 1 is up and 2 is down. Each triangle record picks one of them by its
            // middle three shorts.
            val = new short[] {0,10,0,0,0,10,0,0,-10};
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
                    5,7,6,1,1,1,2,3,0,3,1,0,2,2,2,0,1,2,0,2,3,2,2,2,2,3,0
            };
        }
    }
}
