/*
 * Reads and parses the whole word file at every call and returns the words of one pool in file
 * order.
 */
package com.lannovio.data;

import android.content.Context;

import com.google.gson.Gson;
import com.lannovio.models.Model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the words from assets/models.json, which ships with the app.
 */
public class ModelRepository {
	private final Context context;

	public ModelRepository(Context context) {
		this.context = context;
	}

	public ArrayList<Model> getModels(int poolId) {
		ArrayList<Model> models = new ArrayList<>();
		try (Reader reader = new InputStreamReader(context.getAssets().open("models.json"), StandardCharsets.UTF_8)) {
			// Gson fills Model's private fields by name; only IOException is caught, so a
			// malformed file fails with Gson's own exception.
			for (Model model : new Gson().fromJson(reader, Model[].class)) {
				// A pool with no words gives an empty list, not an error.
				if (model.getPool() == poolId) {
					models.add(model);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("models.json can't be read", e);
		}
		return models;
	}
}
