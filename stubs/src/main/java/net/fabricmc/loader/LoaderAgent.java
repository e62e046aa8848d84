// Stand-in for Fabric Loader: reads fabric.mod.json, starts Mixin and runs the mod's entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Java agent (-javaagent:stubs.jar) doing what Fabric Loader does for the mod on the client:
 * before any game class loads, it registers every mixin config named in a fabric.mod.json
 * and passes each loaded class through Mixin. {@link #startMod()} then runs the entrypoints.
 */
public final class LoaderAgent {
	private static boolean started;

	private LoaderAgent() {
	}

	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : readModFiles()) {
			for (String config : strings(mod.get("mixins"))) {
				Mixins.addConfiguration(config);
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || className == null || isSkipped(className)) {
					return null;
				}
				try {
					String name = className.replace('/', '.');
					byte[] out = transformer.transformClassBytes(name, name, bytes);
					return out == bytes ? null : out;
				} catch (Throwable t) {
					// The JVM ignores a transformer's exceptions and loads the class unchanged; Fabric would crash, so stop here.
					System.err.println("Mixin failed on " + className + ":");
					t.printStackTrace();
					System.exit(1);
					return null;
				}
			}
		});
	}

	private static boolean isSkipped(String className) {
		return className.startsWith("java/") || className.startsWith("javax/") || className.startsWith("jdk/")
				|| className.startsWith("sun/") || className.startsWith("com/sun/")
				|| className.startsWith("org/spongepowered/") || className.startsWith("org/objectweb/");
	}

	/** Runs every "main" entrypoint, then every "client" one; only the first call in a JVM does anything. */
	public static synchronized void startMod() {
		if (started) {
			return;
		}
		started = true;
		try {
			List<JsonObject> mods = readModFiles();
			for (JsonObject mod : mods) {
				for (String name : entrypoints(mod, "main")) {
					((ModInitializer) newInstance(name)).onInitialize();
				}
			}
			for (JsonObject mod : mods) {
				for (String name : entrypoints(mod, "client")) {
					((ClientModInitializer) newInstance(name)).onInitializeClient();
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new RuntimeException("Could not start the mod", e);
		}
	}

	private static Object newInstance(String className) throws ReflectiveOperationException {
		return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
	}

	private static List<JsonObject> readModFiles() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
		while (urls.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
				mods.add(new Gson().fromJson(reader, JsonObject.class));
			}
		}
		return mods;
	}

	private static List<String> entrypoints(JsonObject mod, String key) {
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		return entrypoints == null ? List.of() : strings(entrypoints.get(key));
	}

	/** A JSON list of strings (or absent) as a Java list. */
	private static List<String> strings(JsonElement element) {
		List<String> list = new ArrayList<>();
		if (element != null) {
			for (JsonElement e : element.getAsJsonArray()) {
				list.add(e.getAsString());
			}
		}
		return list;
	}
}
