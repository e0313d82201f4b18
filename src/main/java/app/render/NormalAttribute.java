package app.render;

class NormalAttribute extends Attribute {
	NormalAttribute(ShaderProgram owner) {
		// The index passed is the list size before the add below, i.e. the position this attribute
		// takes in normalAttributes.
		super(owner, DataType.vec3, "aNormal",
				owner.normalAttributes.size());
		owner.normalAttributes.add(this);
	}
	
	@Override
	public void apply(VertexBuffer[] active, SceneNode node) {
		// Skips rebinding when the buffer at index is the one recorded in lastBuffers.
		// Otherwise it binds from the active buffer, or from the model's first mesh when that
		// buffer has no normals.
		if(this.owner.lastBuffers != null && active[index] == this.owner.lastBuffers[index])
			return;
		if(active[index].hasNormals) 
			active[index].bindNormals(this.owner, location);
		else
			node.model.meshes.get(0).bindNormals(this.owner, location);
	}
}
