/*
 * Abstract AgentWeb settings base that adds no members of its own.
 */
package app.ui.option;

import com.just.agentweb.AbsAgentWebSettings;

public abstract class BaseOptionSettings extends AbsAgentWebSettings {

}
