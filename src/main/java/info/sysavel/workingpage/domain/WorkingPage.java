package info.sysavel.workingpage.domain;

import lombok.Getter;

/** A page edited as a draft; the published page is null until the first publish. */
@Getter
public class WorkingPage {

  private Page draft = new Page();
  private Page published;

  public void publish() {
    published = draft.copy();
  }

  public void discardDraft() {
    draft = published == null ? new Page() : published.copy();
  }
}
