// Stand-in for dragdrop's IDragEntity (cc.solart.dragdrop): an item that can be dragged within a DragDropListView.
package cc.solart.dragdrop;

public interface IDragEntity {
}
