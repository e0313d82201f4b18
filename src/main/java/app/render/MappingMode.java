/*
 * Names five mapping modes as plain enum constants with no fields or behaviour.
 */
package app.render;

public enum MappingMode {
    model,
    XY_Repeat,
    XY,
    XYZ_byNormal,
    fragCoord
}
