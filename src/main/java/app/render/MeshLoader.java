/*
 * Loads 3D models from SQLite database files stored as assets. queueLoad adds models to queued.
 * Each call to processQueue starts a LoadTask thread when work is queued and no loader thread
 * exists, and turns the meshes of models in finished into FrameReaders. loadMesh copies a model's
 * database out of the assets, reads one or more frames through loadFrames and marks the model
 * loaded. queueLoad, isIdle and processQueue synchronize on the loader instance.
 */
package app.render;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MeshLoader {


	final String logTag = "MeshLoader";
	/**
	 * Databases already copied by this instance. Later opens of the same name reuse the copied
	 * file.
	 */
	final ArrayList<String> copiedDatabases = new ArrayList<>();
	public final ArrayList<Model3D> queued = new ArrayList<>();
	public final ArrayList<Model3D> finished = new ArrayList<>();

	float progress = 0;
    int pendingCount;

	static int getSchemaHash() {
		return 0xAEFFF464;
	}

	Thread loaderThread;

	/**
	 * Returns true only when no model is waiting to load and none is waiting for conversion.
	 */
	public synchronized boolean isIdle(){
		return queued.isEmpty()&&finished.isEmpty();
	}

	/**
	 * Reads table name_f (nine shorts per triangle row), then name_v, name_n and name_t, all
	 * stored in one containers list with types 0, 1 and 2. Table name holds the two scale values.
	 * Returns null when name_f is missing or empty, and loadMesh uses this to detect the end of a
	 * frame sequence. A missing scale table only prints its exception, so the scales keep their
	 * defaults.
	 */
	ModelLoader loadFrames(SQLiteDatabase db, String name) {
		ModelLoader result = new ModelLoader();
		Cursor cursor;
		try {
			cursor = db.query(name + "_f",
							null, // all columns
							null, // all rows
							null,
							null, //groupBy
							null, //having
							null //orderBy
			);
		} catch (SQLiteException e) {
			return null;
		}
		if (cursor.moveToFirst()) {
			do {
				ModelLoader.TrianglesContainer container = result.new TrianglesContainer();
				container.val = new short[9];
				for (int j = 0; j < 9; j++) {
					container.val[j] = cursor.getShort(j);
				}
				result.trianglesContainers.add(container);
			} while (cursor.moveToNext());
		}
		if (result.trianglesContainers.isEmpty()) {
			cursor.close();
			return null;
		}

		// These three queries are not guarded, so a missing table throws out to the catch in
		// loadMesh.
		Cursor vertexCursor = db.query(name + "_v", null, null, null, null, null, null);
		if (vertexCursor.moveToFirst()) {
			do {
				ModelLoader.VertexContainer container = result.new VertexContainer();
				container.val = new short[3];
				container.type = 0;
				for (int j = 0; j < 3; j++) {
					container.val[j] = vertexCursor.getShort(j);
				}
				result.containers.add(container);
			} while (vertexCursor.moveToNext());
		}

		Cursor normalCursor = db.query(name + "_n", null, null, null, null, null, null);
		if (normalCursor.moveToFirst()) {
			do {
				ModelLoader.VertexContainer container = result.new VertexContainer();
				container.val = new short[3];
				container.type = 1;
				for (int j = 0; j < 3; j++) {
					container.val[j] = normalCursor.getShort(j);
				}
				result.containers.add(container);
			} while (normalCursor.moveToNext());
		}

		Cursor texCoordCursor = db.query(name + "_t", null, null, null, null, null, null);
		if (texCoordCursor.moveToFirst()) {
			do {
				ModelLoader.VertexContainer container = result.new VertexContainer();
				container.val = new short[2];
				container.type = 2;
				for (int j = 0; j < 2; j++) {
					container.val[j] = texCoordCursor.getShort(j);
				}
				result.containers.add(container);
			} while (texCoordCursor.moveToNext());
		}
		Cursor scaleCursor = null;
		try {
			scaleCursor = db.query(name, null, null, null, null, null, null);
			if (scaleCursor.moveToFirst()) {
				result.containersScale = scaleCursor.getFloat(0);
				result.textureScale = scaleCursor.getFloat(1);
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		cursor.close();
		vertexCursor.close();
		normalCursor.close();
		texCoordCursor.close();
		if (scaleCursor != null) {
			scaleCursor.close();
		}
		return result;
	}

	public synchronized void queueLoad(Model3D model) {
		queued.add(model);
		pendingCount++;
	}

	/**
	 * With startIndex of 0 or more, loads numbered frames until one is missing. For example,
	 * fileName "run" and startIndex 1 read run1, run2 and so on. Otherwise it loads the single
	 * table fileName. loaded becomes true even when no frame is found, but stays false if an
	 * exception is thrown. The database and its helper are closed in every case.
	 */
	void loadMesh(Model3D modelSpec) {
		SQLiteDatabase db = null;
		SQLiteOpenHelper dbh = null;
		try {
			dbh = openDatabase(modelSpec.folder);
			db = dbh.getReadableDatabase();
			int startIndex = modelSpec.startIndex;
			if (startIndex >= 0) {
				int frameIndex = startIndex;
				while (true) {
					ModelLoader loader = loadFrames(db,
							modelSpec.fileName + frameIndex);
					if (loader == null) {
						break;
					}
					MeshBuffers newMesh = MeshBuffers.create(new MeshData(loader, modelSpec.preScale));
					modelSpec.meshes.add(newMesh);
					frameIndex++;
				}
			} else {
				ModelLoader loader = loadFrames(db, modelSpec.fileName);
				if (loader != null) {
					MeshBuffers newMesh = MeshBuffers.create(new MeshData(loader, modelSpec.preScale));
					modelSpec.meshes.add(newMesh);
				}
			}

			modelSpec.loaded = true;
		} catch (Throwable e) {
			GameApp.getMainGame().getErrorHandler().logExceptionIn(e, "loadframes");
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbh != null) {
				dbh.close();
			}
		}
	}

	/**
	 * On API 17 and later, the path comes from the app's data directory; before that it is built
	 * from the package name. On the first open of each name, any old file is deleted and the asset
	 * is copied over. Copy errors are logged, and a helper is returned anyway.
	 */
	SQLiteOpenHelper openDatabase(String dbName) {
		String path;
		if (Build.VERSION.SDK_INT >= 17) {
			path = GameApp.getAppContext().getApplicationInfo().dataDir;
		} else {
			path = "/data/data/" + GameApp.getMainGame().getAppPackage();
		}

		path += "/databases/";
		File pathDir = new File(path);
		if (!pathDir.exists()) {
			pathDir.mkdir();

		}
		try {
			InputStream myInput = null;
			OutputStream myOutput = null;
			File fileDest = new File(path + dbName);
			if (!copiedDatabases.contains(dbName)) {
				if (fileDest.exists())
					fileDest.delete();
				myInput = GameApp.getAppContext().getAssets().open(dbName);
				fileDest.createNewFile();
				myOutput = new FileOutputStream(fileDest);
				//transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				//Close the streams
				myInput.close();
				myOutput.close();
				copiedDatabases.add(dbName);
				Log2.debug(logTag, "copy  "+path+"  "+dbName);

      }
		} catch (FileNotFoundException e) {
			GameApp.getMainGame().getErrorHandler().logExceptionIn(e, "openDB");
		} catch (IOException e) {
			GameApp.getMainGame().getErrorHandler().logExceptionIn(e, "openDB");
		}
		return new DbHelper(GameApp.getAppContext(), dbName);
	}

    /**
     * Goes through finished backwards, so remove(i) does not shift entries not yet visited. When
     * FrameReader.create returns non-null, its result replaces the MeshBuffers. A model whose
     * conversion throws is logged and stays in finished, so the next call tries it again.
     */
    synchronized void processQueue() {
		if(!queued.isEmpty() && loaderThread == null){
			loaderThread = new Thread(new LoadTask(this));
			loaderThread.start();
		}
		if(!finished.isEmpty()){
			for (int i = finished.size()-1; i >= 0; i--) {
				try {
					Model3D model = finished.get(i);
					for (int j = 0; j < model.meshes.size(); j++) {
						VertexBuffer mesh = model.meshes.get(j);
						if(mesh instanceof MeshBuffers){
							FrameReader reader = FrameReader.create((MeshBuffers)mesh);
							if(reader != null)model.meshes.set(j, reader);
						}
					}
					finished.remove(i);
				} catch (Throwable t) {
					GameApp.getMainGame().getErrorHandler().logException(t);
				}
			}
		}
	}
}
