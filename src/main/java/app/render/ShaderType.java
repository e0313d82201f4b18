/*
 * Six shader kinds, listed as enum constants.
 */
package app.render;

public enum ShaderType {
	ColorMove_float,
	WaperDrops,
	Program,
	ModelMatrix2,
	ExtraTextures,
	PositionFloat3,
}
