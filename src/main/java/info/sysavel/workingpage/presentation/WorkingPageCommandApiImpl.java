/*
 * Applies each write command to one page in the shared map. Every method goes through change,
 * which rejects a missing page id, creates an unknown page on first use and runs the edit while
 * holding that page's monitor. Most edits act on the draft through changeDraft, while publish and
 * discard act on the whole page. Outline items are found by working card id at any depth, and an
 * unknown id answers 404.
 */
package info.sysavel.workingpage.presentation;

import info.sysavel.workingpage.domain.*;
import info.sysavel.workingpage.domain.OutlineItem.Place;
import info.sysavel.workingpage.presentation.command.*;

import java.util.*;
import java.util.function.Consumer;

import jakarta.ws.rs.*;

import lombok.RequiredArgsConstructor;

import static info.sysavel.workingpage.domain.OutlineItem.find;

@RequiredArgsConstructor
public class WorkingPageCommandApiImpl implements WorkingPageCommandApi {

  private final Map<String, WorkingPage> workingPages;

  @Override
  public void addOutlineItem(AddOutlineItemJsonCommand command) {
    // New items get a random UUID as working card id and are appended at the root.
    changeDraft(command.getWorkingPageId(),
        draft -> draft.getItems().add(new OutlineItem(UUID.randomUUID().toString())));
  }

  @Override
  public void changeOutlineItemFragment(ChangeOutlineItemFragmentJsonCommand command) {
    changeDraft(command.getWorkingPageId(),
        draft -> place(draft, command.getWorkingCardId()).item().setFragment(command.getFragment()));
  }

  @Override
  public void removeOutlineItem(RemoveOutlineItemJsonCommand command) {
    changeDraft(command.getWorkingPageId(), draft -> {
      Place place = place(draft, command.getWorkingCardId());
      place.items().remove(place.index());
    });
  }

  @Override
  public void moveOutlineItem(MoveOutlineItemJsonCommand command) {
    changeDraft(command.getWorkingPageId(), draft -> {
      Place place = place(draft, command.getWorkingCardId());
      OutlineItem item = place.item();
      List<OutlineItem> target = draft.getItems();
      // Only an explicit true moves to the root; null or false requires a parent that exists.
      if (!Boolean.TRUE.equals(command.getMoveToRoot())) {
        OutlineItem parent = place(draft, command.getParentWorkingCardId()).item();
        // Rejects a parent that is the item itself or one of its descendants; e.g. moving A under
        // its child B finds B within [A] and answers 400.
        if (find(List.of(item), parent.getWorkingCardId()) != null) {
          throw new BadRequestException();
        }
        target = parent.getSubItems();
      }
      // Removal comes only after every check, so a rejected move leaves the draft unchanged; the
      // item always lands last in the target list.
      place.items().remove(place.index());
      target.add(item);
    });
  }

  @Override
  public void moveOutlineSubItemUp(MoveOutlineSubItemUpJsonCommand command) {
    moveSubItem(command.getWorkingPageId(), command.getParentWorkingCardId(), command.getWorkingCardId(), -1);
  }

  @Override
  public void moveOutlineSubItemDown(MoveOutlineSubItemDownJsonCommand command) {
    moveSubItem(command.getWorkingPageId(), command.getParentWorkingCardId(), command.getWorkingCardId(), 1);
  }

  @Override
  public void discardDraft(DiscardDraftJsonCommand command) {
    change(command.getWorkingPageId(), WorkingPage::discardDraft);
  }

  @Override
  public void publish(PublishJsonCommand command) {
    change(command.getWorkingPageId(), WorkingPage::publish);
  }

  @Override
  public void changeTitle(ChangeTitleJsonCommand command) {
    changeDraft(command.getWorkingPageId(), draft -> draft.setTitle(command.getTitle()));
  }

  @Override
  public void changeOutlineItemTitle(ChangeOutlineItemTitleJsonCommand command) {
    changeDraft(command.getWorkingPageId(),
        draft -> place(draft, command.getWorkingCardId()).item().setTitle(command.getTitle()));
  }

  @Override
  public void toggleDisplayItemNumbers(ToggleDisplayItemNumbersJsonCommand command) {
    changeDraft(command.getWorkingPageId(), draft -> draft.setDisplayItemNumbers(!draft.isDisplayItemNumbers()));
  }

  /**
   * Swaps the item with the sibling step places away among the parent's direct sub-items; at
   * either end nothing moves, e.g. index 0 with step -1 gives -1.
   */
  private void moveSubItem(String workingPageId, String parentWorkingCardId, String workingCardId, int step) {
    changeDraft(workingPageId, draft -> {
      List<OutlineItem> subItems = place(draft, parentWorkingCardId).item().getSubItems();
      Place place = find(subItems, workingCardId);
      // find searches every depth, so the list identity check answers 404 for an item that is a
      // deeper descendant rather than a direct child.
      if (place == null || place.items() != subItems) {
        throw new NotFoundException();
      }
      int other = place.index() + step;
      if (other >= 0 && other < subItems.size()) {
        Collections.swap(subItems, place.index(), other);
      }
    });
  }

  private static Place place(Page draft, String workingCardId) {
    Place place = find(draft.getItems(), workingCardId);
    if (place == null) {
      throw new NotFoundException();
    }
    return place;
  }

  private void changeDraft(String workingPageId, Consumer<Page> change) {
    change(workingPageId, workingPage -> change.accept(workingPage.getDraft()));
  }

  private void change(String workingPageId, Consumer<WorkingPage> change) {
    if (workingPageId == null) {
      throw new BadRequestException();
    }
    // The page is created before the edit runs, so it stays in the map even if the edit then
    // throws.
    WorkingPage workingPage = workingPages.computeIfAbsent(workingPageId, id -> new WorkingPage());
    synchronized (workingPage) {
      change.accept(workingPage);
    }
  }
}
