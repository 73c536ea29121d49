package app.realm.tasks;

import streams.Publisher;

/**
 * Mapper that casts its input to Publisher and passes it to applySchedulers with the captured kit.
 */
public final class ContextMapper implements Publisher.Mapper {
    public final TaskKit kit;

    public ContextMapper(TaskKit kit) {
        this.kit = kit;
    }

    public static Publisher.Mapper create(TaskKit kit) {
        return new ContextMapper(kit);
    }

    @Override
    public Object apply(Object value) {
        return TaskKit.applySchedulers(kit, (Publisher) value);
    }
}
