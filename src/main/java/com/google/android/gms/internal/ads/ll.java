/*
 * Empty class that implements yc3 with type argument nl and adds no members.
 */
package com.google.android.gms.internal.ads;

final class ll implements yc3<nl> {
}
