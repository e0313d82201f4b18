/*
 * Converts a Vec3 to length, polar angle from +Z and azimuth around Z, in radians, and back again.
 * angleTo uses the chord formula 2·asin(|a−b|/2), which matches the true angle only when both
 * vectors have unit length. For example, (1,0,0) and (0,1,0) give a chord of √2 and an angle of
 * π/2.
 */
package app.render;

public class SphericalCoords {

    public double azimuth;
    public double length;
    public double polar;

    public SphericalCoords(Vec3 v) {
        length = v.length();
        polar = Math.atan2(Math.sqrt(v.x() * v.x() + v.y() * v.y()), v.z());
        azimuth = Math.atan2(v.y(), v.x());
    }

    public float angleTo(Vec3 b) {

        Vec3 delta = new Vec3(b);

        delta.subtract(toVec3());

        return (float) (2 * Math.asin(delta.length() / 2));
    }

    public Vec3 toVec3() {

        return new Vec3((length * Math.cos(azimuth) * Math.sin(polar)),
                (length * Math.sin(polar) * Math.sin(azimuth)),
                (length * Math.cos(polar)));
    }

}
