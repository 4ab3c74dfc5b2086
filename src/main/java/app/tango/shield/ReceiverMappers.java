package app.tango.shield;

import com.welrorel.protection.functional.access100;

/**
 * The label of a configuration item.
 */
final class ReceiverMappers {
    static final access100<com.welrorel.protection.model.access000, String> label = ConfigPayloadFactory::access$800;

    private ReceiverMappers() {
    }
}
