// Stand-in for DataFixerUpper's Dynamic, written from this mod's calls; not the real class.
package com.mojang.serialization;

public class Dynamic<T> {
}
