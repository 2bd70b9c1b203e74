/*
 * JSON request body for toggling the display of item numbers; it names only the page.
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
public class ToggleDisplayItemNumbersJsonCommand {

  private String workingPageId;
}
