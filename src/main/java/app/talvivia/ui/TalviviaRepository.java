package app.talvivia.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the DAO. The list fragment casts it to EntryDao_Impl, so it must be of that type.
 */
public final class TalviviaRepository {

    public EntryDao dao;

    public TalviviaRepository(@NotNull EntryDao dao) {
        super();
        this.dao = dao;
    }
}
