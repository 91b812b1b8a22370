/*
 * On first creation, builds a JSON array of the repository's models for poolId and stores it under
 * "models" in the private "my_data" preferences. Later creations find that string and skip the
 * repository. Subclasses share the preferences, repository, Gson, Random and the level, coins and
 * poolId fields set up here.
 */
package com.lannovio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.lannovio.data.ModelRepository;
import com.lannovio.models.Model;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

public abstract class BaseGameActivity extends Activity {
	 SharedPreferences preferences;
	ModelRepository repository;
	protected int level;

	protected int coins;

	Context context;
    Gson gson = new Gson();
    Random random = new Random();
    protected int poolId = 1;

    protected String buildModelsJson() {
        repository = new ModelRepository(this); //repository initialize
        ArrayList<Model> models = repository.getModels(poolId);
        return gson.toJson(models.toArray(new Model[models.size()]));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		preferences = getSharedPreferences("my_data", MODE_PRIVATE);
		context = this;

        // Only a missing entry triggers the repository lookup, so the cached list is reused until
        // something removes the "models" key.
        String modelsJson = preferences.getString("models", null);
        if (modelsJson == null) {
            modelsJson = buildModelsJson();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("models", modelsJson);
            edit.commit();
        }
	}
}
