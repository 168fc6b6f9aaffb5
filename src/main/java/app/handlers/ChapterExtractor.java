/*
 * Returns a Note's chapter field, boxed as Integer, for use in stream mapping.
 */
package app.handlers;

import java.util.function.Function;

import model.Note;

/** Maps a verse row to its chapter number (Chapters' grid). */
public final class ChapterExtractor implements Function<Note, Integer> {
    @Override
    public Integer apply(Note note) {
        return note.chapter;
    }
}
