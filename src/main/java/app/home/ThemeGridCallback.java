/*
 * Themes adapter callback that only holds its ThemesFragment and adds no methods.
 */
package app.home;

import app.gallery.ui.ThemesAdapter;

public class ThemeGridCallback implements ThemesAdapter.Callback {
  public final ThemesFragment owner;

  public ThemeGridCallback(ThemesFragment owner) {
    this.owner = owner;
  }
}
