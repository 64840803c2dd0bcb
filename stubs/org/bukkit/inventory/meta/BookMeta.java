// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores the title, author and pages as given, without the length and page-count limits that
 * Bukkit applies to books.
 */
public class BookMeta extends ItemMeta {
    private String title;
    private String author;
    private final List<String> pages = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void addPage(String... pages) {
        Collections.addAll(this.pages, pages);
    }

    @Override
    public String toString() {
        return " \"" + title + "\" by " + author + ", " + pages.size() + " pages";
    }
}
