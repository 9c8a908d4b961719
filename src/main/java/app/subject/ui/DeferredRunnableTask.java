package app.subject.ui;

/**
 * The runnable runs only from m(). A null runnable is accepted here and fails only when m() is
 * called.
 */
public final class DeferredRunnableTask extends n.b.b.b.a.c {
    public final n.b.b.b.a.k_2 parent;
    public final Runnable runnable;

    public DeferredRunnableTask(n.b.b.b.a.k_2 parent, Runnable runnable) {
        super();
        this.parent = parent;
        this.runnable = runnable;
    }

    @Override
    public void m() {
        this.runnable.run();
    }

    @Override
    public void o() {
        this.parent.a.c.m();
    }
}
