// Stand-in for Minecraft's MutableText: a literal or a translation key, then appended texts.
// Keys resolve from the game's and every loaded mod's assets/<id>/lang/en_us.json, else stand as
// they are.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
	private static Map<String, String> translations;
	private final String content;
	private final boolean translatable;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 formatting;

	class_5250(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public class_5250 method_10852(class_2561 text) {
		this.siblings.add(text);
		return this;
	}

	/**
	 * Keeps only the last formatting; Minecraft's text merges each into its style, so bold and a
	 * colour can combine.
	 */
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_124 getFormatting() {
		return this.formatting;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(this.translatable ? translate(this.content) : this.content);
		this.siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public String toString() {
		return this.getString();
	}

	private static synchronized String translate(String key) {
		if (translations == null) {
			translations = new HashMap<>();
			Gson gson = new Gson();
			try {
				loadLanguage(gson, "minecraft");
				for (URL modJson : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
					loadLanguage(gson, read(gson, modJson.openStream()).get("id").getAsString());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return translations.getOrDefault(key, key);
	}

	private static void loadLanguage(Gson gson, String namespace) throws IOException {
		InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
		if (lang != null) {
			read(gson, lang).entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
		}
	}

	private static JsonObject read(Gson gson, InputStream stream) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, JsonObject.class);
		}
	}
}
