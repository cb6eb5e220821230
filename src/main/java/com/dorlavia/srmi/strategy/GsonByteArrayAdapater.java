/*
 * Gson adapter that stores a byte array as one JSON string produced by ByteEncoding and turns such
 * a string back into bytes, mapping null to JSON null in both directions.
 */
package com.dorlavia.srmi.strategy;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.ByteEncoding;

public class GsonByteArrayAdapater extends TypeAdapter<byte[]> {

	@Override
	public void write(JsonWriter out, byte[] value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.value(ByteEncoding.encode(value));
		}
	}

	@Override
	public byte[] read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			// The null token must be consumed, or the reader would stay positioned before it.
			in.nextNull();
			return null;
		} else {
			return ByteEncoding.decode(in.nextString());
		}
	}

}
