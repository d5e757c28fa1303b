// Stand-in for a reactive observer's subscribe callback interface.
package events;

import handles.Handle;

public interface Attachable {
    void attach(Handle handle);
}
