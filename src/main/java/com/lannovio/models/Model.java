/*
 * Holds one parsed word; with no setters, its fields are filled only by Gson from JSON.
 */
package com.lannovio.models;

import java.util.List;

/**
 * One word of the game: the pool it belongs to, the answer and the names of its four pictures.
 */
public class Model {
	private int pool;
	private String keyword;
	private List<String> images;

	public int getPool() {
		return pool;
	}

	public String getKeyword() {
		return keyword;
	}

	public List<String> getImages() {
		return images;
	}
}
