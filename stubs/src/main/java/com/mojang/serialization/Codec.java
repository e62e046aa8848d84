// Stand-in for Mojang's DataFixerUpper codec, which persists a component's value. No job saves
// stacks, so only the INT constant the mod names is here.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Integer> INT = new Codec<>() {
	};
}
