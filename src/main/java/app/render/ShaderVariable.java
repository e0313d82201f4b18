package app.render;

import java.util.ArrayList;

/**
 * Defines a vertex or fragment node, i.e. a shader variable.
 */
public class ShaderVariable extends BaseSprite{
	/** List of operations */
	public ArrayList<String> bodyLines = new ArrayList<String>();
	String initValue;
	final ShaderProgram program;

	ShaderVariable(ShaderProgram owner, String label, DataType type, String value) {
		super(owner);
		this.program = owner;
		this.name = label;
		this.type = type;
		this.initValue = value;
	}

	/**
	 * Emits "type name=initValue;" on a new line. Body lines follow with no separators, so each
	 * must carry its own punctuation and line breaks.
	 */
	String toDeclaration(){
		StringBuilder builder = new StringBuilder("\n " + type + " " + name + "="+initValue +";");
		for (String string : bodyLines) {
			builder.append(string);
		}
		return builder.toString();
	}
}
