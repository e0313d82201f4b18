package app.render;

class NormalAttribute extends Attribute {
	final ShaderProgram owner10;

	NormalAttribute(ShaderProgram owner) {
		// The index passed is the list size before the add below, i.e. the position this attribute
		// takes in fragmentNodes.
		super(owner, GlslType.vec3, "aNormal",
				owner.fragmentNodes.size());
		this.owner10 = owner;
		owner.fragmentNodes.add(this);
	}
	
	@Override
	public void apply(VertexBuffer[] active, SceneNode sprite) {
		// Skips rebinding when the buffer at bufferIndex is the one recorded in shaderList.
		// Otherwise it binds from the active buffer, or from the model's first transform when that
		// buffer is disabled.
		if(this.owner10.shaderList != null && active[bufferIndex] == this.owner10.shaderList[bufferIndex])
			return;
		if(active[bufferIndex].enabled) 
			active[bufferIndex].bindNormals(this.owner10, color);
		else
			sprite.model.transform.get(0).bindNormals(this.owner10, color);
	}
}
