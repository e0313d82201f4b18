/*
 * Fills a model loader with a flat mesh: six vertex positions, one normal, four texture
 * coordinates and triangle indices, then calls the base createArrays.
 */
package asd.kids_games.escape.Models.rooms;

import app.render.ModelLoader;

public class okno_0 extends ModelLoader
{
	@Override
	public void createArrays()
	{
		containers.add(new Part0());
		containers.add(new Part1());
		containers.add(new Part2());
		
		trianglesContainers.add(new Triangles0());
		
		containersScale = 101.0f;
		
		textureScale = 509.453f;
		
		// Runs after the lists and both scales are set, so the base call sees this model's data.
		super.createArrays();
	}
	
	class Part0 extends VertexContainer
	{
		public Part0()
		{
			super();
			type = 0; // Vertex.
			// All six positions share x = 29920, so the mesh is flat, matching the single normal
			// (-10,0,0).
			val = new short[]
			{
								29920,-9486,9090,
								29920,-9486,22362,
								29920,-1093,22362,
								29920,-1093,9090,
								29920,7299,9090,
								29920,7299,22362
			};
	
		}
	}
	
	class Part1 extends VertexContainer
	{
		public Part1()
		{
			super();
			type = 1; // Normal.
			val = new short[]
			{
								-10,0,0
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
			// Nine values per triangle: vertex, normal and texture indices.
			val = new short[]
			{
								0,1,2,
								0,0,0,
								0,1,2,
								2,3,0,
// 1
								0,0,0,
								2,3,0,
								4,3,2,
								0,0,0,
// 2
								0,3,2,
								2,5,4,
								0,0,0,
								2,1,0
			};
	
		}
	}
	
}
