/*
 * Sets up an eight-vertex mesh of two quads, each with its own normal, plus four shared texture
 * coordinates and triangle indices, then calls the base createArrays.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class okno_1 extends ModelLoader
{
	@Override
	public void createArrays()
	{
		containers.add(new Part0());
		containers.add(new Part1());
		containers.add(new Part2());
		
		trianglesContainers.add(new Triangles0());
		
		containersScale = 80.0f;
		
		textureScale = 509.453f;
		
		super.createArrays();
	}
	
	class Part0 extends VertexContainer
	{
		public Part0()
		{
			super();
			type = 0; // Vertex.
			// Vertices 0-3 and 4-7 form two quads, each spanning z from 7200 to 17712.
			val = new short[]
			{
								23714,-7521,7200,
								23714,-7521,17712,
								28988,-3474,17712,
								28988,-3474,7200,
								23698,5780,7200,
								29945,3507,7200, // 5
								29945,3507,17712,
								23698,5780,17712
			};
	
		}
	}
	
	class Part1 extends VertexContainer
	{
		public Part1()
		{
			super();
			type = 1; // Normal.
			// Both normals have z = 0, matching quads whose side edges run straight along z.
			val = new short[]
			{
								-3,3,0,
								-1,-4,0
			};
	
		}
	}
	
	class Part2 extends VertexContainer
	{
		public Part2()
		{
			super();
			type = 2; // Texture.
			val = new short[]
			{
								1,510,
								1,1,
								512,1,
								512,510
			};
	
		}
	}
	
	class Triangles0 extends TrianglesContainer
	{
		public Triangles0()
		{
			super();
			// The first two triangles use normal 0 and vertices 0-3; the last two use normal 1 and
			// vertices 4-7.
			val = new short[]
			{
									0,1,2,
									0,0,0,
									0,1,2,
									2,3,0,
// 1
									0,0,0,
									2,3,0,
									4,5,6,
									1,1,1,
// 2
									0,3,2,
									6,7,4,
									1,1,1,
									2,1,0
			};
	
		}
	}
	
}
