/*
 * Reloads an image list from a FUN response tree and rebuilds its images. When a FUN is given, the
 * returned root replaces the list's root, and its messages, setup, popup and debug info are
 * applied to the list. The root's children then become the nodes, and each node is turned into one
 * image. With no FUN, the images are rebuilt from the root the list already holds, if it has one.
 * A setup change only triggers a view-mode recalculation on the changed list.
 */
package com.telbetix.comp.iml.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.comp.api.TelbetixTreeNodeDAO;
import com.telbetix.setup.SetupChangedEvent;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.iml.Image;
import it.zenviro.comp.iml.ImageList;
import it.zenviro.comp.iml.ImageListUtils;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.Dependent;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Default;

/**
 * ImageList DAO.<br>
 * Carica la lista TELBETIX con ogni aggiornamento e costruisce le immagini che la compongono.
 */
@Dependent
@Default
public class ImageListDAOImplTELBETIX extends TelbetixTreeNodeDAO<ImageList> implements ImageListDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Replaces the whole image list with one image per current node, in node order, so the nodes
	 * must be set before this is called.
	 */
	private static void initImageList(ImageList iml) {
		List<Image> images = iml.getNodes().stream().map(node -> ImageListUtils.buildImage(iml, node)).collect(Collectors.toList());
		iml.setImages(images);
	}

	@Override
	public ImageList reload(ImageList iml, String funToLaunch, Webup webup) {
		// A null, empty or whitespace-only FUN loads no new tree.
		if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
			TelbetixTreeNode newRoot = loadTreeNode(iml, funToLaunch);
			iml.setRoot(newRoot);
			sendMessages(iml, newRoot.getMessages());
			applySetup(iml, newRoot.getSetup());
			ComponentDAO.applyUIPopup(iml, newRoot.getUIPopup());
			// The list's FUN string is stored on the new root only after the root's contents have
			// been applied to the list.
			newRoot.setFunFromString(iml.getFun());
			iml.setDebugInfo(newRoot.getDebugInfo());
			iml.setNodes(newRoot.getChildren());
			initImageList(iml);
		} else if (iml.getRoot()!=null){
			iml.setNodes(iml.getRoot().getChildren());
			initImageList(iml);
		}
		return iml;
	}

	@Override
	public ImageList buildComponent(String f) {
		ImageList img = getComponentBuilder().buildComponent(ImageList.class);
		img.setFun(f);
		return img;
	}

	public void setupChanged(@Observes SetupChangedEvent<ImageList> event) {
		ImageList iml = event.getComp();
		iml.recalculateCompViewModeIfForceKetchup();
	}

}
