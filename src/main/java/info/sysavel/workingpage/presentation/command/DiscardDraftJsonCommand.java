/*
 * JSON request body for discarding a working page's draft, identified by workingPageId alone.
 */
package info.sysavel.workingpage.presentation.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DiscardDraftJsonCommand {

  private String workingPageId;
}
