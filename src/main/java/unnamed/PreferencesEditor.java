package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The editor of the app's settings file ({@link PreferencesStore#edit()}): a plain
 * SharedPreferences.Editor over the real one, so callers can cast edit() to it.
 */
public final class PreferencesEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor editor;

    public PreferencesEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        this.editor.putString(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        this.editor.putStringSet(key, values);
        return this;
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        this.editor.putInt(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        this.editor.putLong(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        this.editor.putFloat(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        return this;
    }

    @Override
    public PreferencesEditor remove(String key) {
        this.editor.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        this.editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return this.editor.commit();
    }

    @Override
    public void apply() {
        this.editor.apply();
    }
}
