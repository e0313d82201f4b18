package app.render;

class NormalAttribute extends Attribute {
	final ShaderProgram owner10;

	NormalAttribute(ShaderProgram owner) {
		// The index passed is the list size before the add below, i.e. the position this attribute
		// takes in normalAttributes.
		super(owner, DataType.vec3, "aNormal",
				owner.normalAttributes.size());
		this.owner10 = owner;
		owner.normalAttributes.add(this);
	}
	
	@Override
	public void apply(VertexBuffer[] active, SceneNode sprite) {
		// Skips rebinding when the buffer at index is the one recorded in shaderList.
		// Otherwise it binds from the active buffer, or from the model's first mesh when that
		// buffer is disabled.
		if(this.owner10.shaderList != null && active[index] == this.owner10.shaderList[index])
			return;
		if(active[index].enabled) 
			active[index].bindNormals(this.owner10, location);
		else
			sprite.model.meshes.get(0).bindNormals(this.owner10, location);
	}
}
