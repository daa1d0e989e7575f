/*
 * Builds the face-intelligence toolbar model and looks entries up in it. getToolbarItemData
 * creates up to two toolbar entries, face then objects, each carrying a sub-item list from
 * getFaceList or getObjectsList. Each toolbar entry uses its selector drawable resource id as both
 * its data type and its image. getAIToolbarItemViewModel later finds an entry by that id in the
 * list returned here.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaceIntelligenceToolbarDataGenerator {

    /**
     * Linear search that returns the first non-null entry whose data type equals type. Null
     * entries are skipped. The result is null when the list is null or nothing matches; an empty
     * list gives null too. Passing R.drawable.selector_face finds the face entry built in
     * getToolbarItemData.
     */
    public static FaceIntelligenceToolbarItemViewModel getAIToolbarItemViewModel(List<FaceIntelligenceToolbarItemViewModel> toolbarItemViewModels, int type) {
        if (toolbarItemViewModels==null){
            return null;
        }
        FaceIntelligenceToolbarItemViewModel aiToolbarItemViewModel = null;
        for (FaceIntelligenceToolbarItemViewModel itemViewModel : toolbarItemViewModels) {
            if (itemViewModel != null && type == itemViewModel.getDataType()) {
                aiToolbarItemViewModel = itemViewModel;
                break;
            }
        }
        return aiToolbarItemViewModel;
    }

    /**
     * Returns a new list of five sub-items in fixed display order, all with the same leading and
     * trailing icons. Most use their title string resource id as their data type, so the label id
     * doubles as the identifier.
     */
    private static List<FaceIntelligenceItemViewModel> getFaceList() {

        List<FaceIntelligenceItemViewModel> faceIntelligenceItemViewModelList =new ArrayList<>();

        FaceIntelligenceItemViewModel addNewFace =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting,R.string.FACE_TITLE_ADDNEWFACE,R.drawable.ic_collapsed);
        addNewFace.setDataType(R.string.FACE_TITLE_ADDNEWFACE);
        faceIntelligenceItemViewModelList.add(addNewFace);

        FaceIntelligenceItemViewModel searchByImage =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHBYIMAGE,R.drawable.ic_collapsed);
        searchByImage.setDataType(R.string.FACE_TITLE_SEARCHBYIMAGE);
        faceIntelligenceItemViewModelList.add(searchByImage);

        FaceIntelligenceItemViewModel searchByName =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHBYNAME,R.drawable.ic_collapsed);
        searchByName.setDataType(R.string.FACE_TITLE_SEARCHBYNAME);
        faceIntelligenceItemViewModelList.add(searchByName);

        FaceIntelligenceItemViewModel searchAll =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL,R.drawable.ic_collapsed);
        // This item shares the title R.string.FACE_TITLE_SEARCHALL with searchAllObjects in
        // getObjectsList. Its own literal type keeps the two apart where a title-based type could
        // not.
        searchAll.setDataType(1286);
        faceIntelligenceItemViewModelList.add(searchAll);

        FaceIntelligenceItemViewModel editGroup =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_EDITGROUP,R.drawable.ic_collapsed);
        editGroup.setDataType(R.string.FACE_TITLE_EDITGROUP);
        faceIntelligenceItemViewModelList.add(editGroup);

        return faceIntelligenceItemViewModelList;
    }

    /**
     * Returns a new three-item list. Unlike the face list, every type here is a literal (1283 to
     * 1285), not the title id.
     */
    private static List<FaceIntelligenceItemViewModel> getObjectsList() {
        List<FaceIntelligenceItemViewModel> objectsItemViewModelList =new ArrayList<>();

        FaceIntelligenceItemViewModel searchFigure =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHFIGURE,R.drawable.ic_collapsed);
        searchFigure.setDataType(1283);
        objectsItemViewModelList.add(searchFigure);

        FaceIntelligenceItemViewModel searchVehicle =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHVEHICLE,R.drawable.ic_collapsed);
        searchVehicle.setDataType(1284);
        objectsItemViewModelList.add(searchVehicle);

        FaceIntelligenceItemViewModel searchAllObjects =
                new FaceIntelligenceItemViewModel(R.drawable.ic_setting, R.string.FACE_TITLE_SEARCHALL,R.drawable.ic_collapsed);
        searchAllObjects.setDataType(1285);
        objectsItemViewModelList.add(searchAllObjects);

        return objectsItemViewModelList;
    }

    /**
     * Both entries and their sub-lists are always built. The flags only decide which are added to
     * the result, so both false gives an empty list. Both true gives face at index 0 and objects
     * at index 1.
     */
    public static List<FaceIntelligenceToolbarItemViewModel> getToolbarItemData(boolean showFace,boolean showObjects){
        List<FaceIntelligenceToolbarItemViewModel> faceIntelligenceToolbarItemViewModels = new ArrayList<>();
        //add face item
        FaceIntelligenceToolbarItemViewModel detectionItemViewModel = new FaceIntelligenceToolbarItemViewModel();
        detectionItemViewModel.setDataType(R.drawable.selector_face);
        // Entries start unselected. The image is the same selector drawable used as the data type.
        detectionItemViewModel.viewStatus.obserSelected.set(false);
        detectionItemViewModel.viewStatus.obserImage.set(R.drawable.selector_face);
        detectionItemViewModel.setDataList(FaceIntelligenceToolbarDataGenerator.getFaceList());
        if (showFace) {
            faceIntelligenceToolbarItemViewModels.add(detectionItemViewModel);
        }

        //add figure item
        FaceIntelligenceToolbarItemViewModel faceRecToolbarItemViewModel = new FaceIntelligenceToolbarItemViewModel();
        faceRecToolbarItemViewModel.setDataType(R.drawable.selector_figure_vehicle);
        faceRecToolbarItemViewModel.viewStatus.obserSelected.set(false);
        faceRecToolbarItemViewModel.viewStatus.obserImage.set(R.drawable.selector_figure_vehicle);
        faceRecToolbarItemViewModel.setDataList(FaceIntelligenceToolbarDataGenerator.getObjectsList());
        if (showObjects) {
            faceIntelligenceToolbarItemViewModels.add(faceRecToolbarItemViewModel);
        }

        return  faceIntelligenceToolbarItemViewModels;
    }

}
