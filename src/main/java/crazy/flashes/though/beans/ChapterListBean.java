/*
 * Models a chapter list as a three-level tree for an expandable list adapter: ListBean nodes hold
 * ChildBeanX nodes, which hold ChildBean leaves, next to a CheckBean of question counts. The first
 * two levels each keep two child lists: _child, typed and filled by set_child, and childNode, the
 * BaseNode list returned by getChildNode. set_child never touches childNode, so children appear
 * through getChildNode only after a caller builds a BaseNode list and passes it to setChildNode;
 * until then getChildNode returns null. Only the root and ListBean define their own equals and
 * hashCode.
 */
package crazy.flashes.though.beans;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;

import java.util.List;
import java.util.Objects;

public
class ChapterListBean {
	/**
	 * Equality rests on list alone and ignores check, so two beans with the same chapters but
	 * different counts compare equal; two null lists also compare equal through Objects.equals.
	 */
	@Override
	public
	boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || ChapterListBean.class != o.getClass()) return false;
		ChapterListBean that = (ChapterListBean) o;
		return Objects.equals(list, that.list);
	}

	@Override
	public
	int hashCode() {
		// Hashes only list, matching equals, so equal beans always share a hash code.
		return Objects.hash(list);
	}

	/**
	 * Question totals kept beside the chapters; left out of equals and hashCode.
	 */
	public CheckBean check;
	/**
	 * Top-level chapter nodes; null until set, which equals and hashCode tolerate.
	 */
	public List<ListBean> list;

	/**
	 * Plain holder of three counters with no equals of its own, so two instances compare by
	 * identity even when their counts match.
	 */
	public static
	class CheckBean {
		public int all_question_count;
		public int do_question_count;
		public int free_question_count;

		public
		int getAll_question_count() {
			return this.all_question_count;
		}

		public
		int getDo_question_count() {
			return this.do_question_count;
		}

		public
		int getFree_question_count() {
			return this.free_question_count;
		}

		public
		void setAll_question_count(int all_question_count) {
			this.all_question_count = all_question_count;
		}

		public
		void setDo_question_count(int do_question_count) {
			this.do_question_count = do_question_count;
		}

		public
		void setFree_question_count(int free_question_count) {
			this.free_question_count = free_question_count;
		}
	}

	/**
	 * First tree level; it extends BaseExpandNode, so it carries an expanded state that
	 * setChildNode resets.
	 */
	public static
	class ListBean extends BaseExpandNode {
		/**
		 * Compares all fifteen scalar fields, including this class's own isExpand flag, but
		 * neither _child nor childNode, so two chapters with different children still compare
		 * equal.
		 */
		@Override
		public
		boolean equals(Object o) {
			if (this == o) return true;
			// Exact class match keeps equality symmetric against other BaseExpandNode types.
			if (o == null || ListBean.class != o.getClass()) return false;
			ListBean listBean = (ListBean) o;
			return id == listBean.id &&
				subject_id == listBean.subject_id &&
				level == listBean.level &&
				third_class_id == listBean.third_class_id &&
				third_chapter_id == listBean.third_chapter_id &&
				third_chapter_parent_id == listBean.third_chapter_parent_id &&
				sort == listBean.sort &&
				status == listBean.status &&
				all_question_count == listBean.all_question_count &&
				user_question_count == listBean.user_question_count &&
				user_do_status == listBean.user_do_status &&
				isExpand == listBean.isExpand &&
				Objects.equals(name, listBean.name) &&
				Objects.equals(degree, listBean.degree) &&
				Objects.equals(create_time, listBean.create_time);
		}

		@Override
		public
		int hashCode() {
			// Hashes the same fifteen fields equals compares; since every field is public and
			// mutable, a node kept in a hash set or map must not change those fields while stored.
			return Objects.hash(id, subject_id, level, name, degree, third_class_id, third_chapter_id, third_chapter_parent_id,
													sort, status, create_time, all_question_count, user_question_count, user_do_status, isExpand);
		}

		public int id;
		public int subject_id;
		public int level;
		public String name;
		public String degree;
		public int third_class_id;
		public int third_chapter_id;
		public int third_chapter_parent_id;
		public int sort;
		public int status;
		public String create_time;
		public int all_question_count;
		public int user_question_count;
		public int user_do_status;
		/**
		 * Separate from the expanded state that setExpanded changes, so collapsing the node leaves
		 * this flag and the node's equality untouched; it has no accessor and changes only by
		 * direct field writes.
		 */
		public boolean isExpand;

		/**
		 * Typed second-level items; set_child fills only this list and leaves childNode unchanged.
		 */
		public List<ChildBeanX> _child;

		@Override
		public
		List<BaseNode> getChildNode() {
			// Returns the stored list itself, so edits made through it change what callers see.
			// Example: after set_child with three items and no setChildNode call, this still
			// returns null.
			return childNode;
		}

		// Replacing the children collapses the node.
		public
		void setChildNode(List<BaseNode> childNode) {
			this.childNode = childNode;
			setExpanded(false);
		}

		public
		void set_child(List<ChildBeanX> child) {
			_child = child;
		}

		public
		int getId() {
			return id;
		}

		public
		int getSubject_id() {
			return subject_id;
		}

		public
		int getLevel() {
			return level;
		}

		public
		String getName() {
			return name;
		}

		public
		String getDegree() {
			return degree;
		}

		public
		int getThird_class_id() {
			return third_class_id;
		}

		public
		int getThird_chapter_id() {
			return third_chapter_id;
		}

		public
		int getThird_chapter_parent_id() {
			return third_chapter_parent_id;
		}

		public
		int getSort() {
			return sort;
		}

		public
		int getStatus() {
			return status;
		}

		public
		String getCreate_time() {
			return create_time;
		}

		public
		int getAll_question_count() {
			return all_question_count;
		}

		public
		int getUser_question_count() {
			return user_question_count;
		}

		public
		int getUser_do_status() {
			return user_do_status;
		}

		public
		void setId(int id) {
			this.id = id;
		}

		public
		void setSubject_id(int subject_id) {
			this.subject_id = subject_id;
		}

		public
		void setLevel(int level) {
			this.level = level;
		}

		public
		void setName(String name) {
			this.name = name;
		}

		public
		void setDegree(String degree) {
			this.degree = degree;
		}

		public
		void setThird_class_id(int third_class_id) {
			this.third_class_id = third_class_id;
		}

		public
		void setThird_chapter_id(int third_chapter_id) {
			this.third_chapter_id = third_chapter_id;
		}

		public
		void setThird_chapter_parent_id(int third_chapter_parent_id) {
			this.third_chapter_parent_id = third_chapter_parent_id;
		}

		public
		void setSort(int sort) {
			this.sort = sort;
		}

		public
		void setStatus(int status) {
			this.status = status;
		}

		public
		void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public
		void setAll_question_count(int all_question_count) {
			this.all_question_count = all_question_count;
		}

		public
		void setUser_question_count(int user_question_count) {
			this.user_question_count = user_question_count;
		}

		public
		void setUser_do_status(int user_do_status) {
			this.user_do_status = user_do_status;
		}

		public
		List<ChildBeanX> get_child() {
			return _child;
		}

		/**
		 * Read by getChildNode and written by setChildNode; it is a plain BaseNode list, so it can
		 * hold any node type, not only ChildBeanX.
		 */
		public List<BaseNode> childNode;

		/**
		 * Second tree level with the same scalar fields as ListBean but no isExpand flag and no
		 * equals or hashCode of its own, so it keeps whatever equality its base class gives.
		 */
		public static
		class ChildBeanX extends BaseExpandNode {
			public int id;
			public int subject_id;
			public int level;
			public String name;
			public String degree;
			public int third_class_id;
			public int third_chapter_id;
			public int third_chapter_parent_id;
			public int sort;
			public int status;
			public String create_time;
			public int all_question_count;
			public int user_question_count;
			public int user_do_status;

			/**
			 * Typed leaves; as in ListBean, set_child does not copy them into childNode.
			 */
			public List<ChildBean> _child;
			/**
			 * Stays null until setChildNode runs, whatever _child holds.
			 */
			public List<BaseNode> childNode;

			@Override
			public
			List<BaseNode> getChildNode() {
				// Returns childNode directly rather than anything built from _child.
				return childNode;
			}

			// Replacing the children collapses the node.
			public
			void setChildNode(List<BaseNode> childNode) {
				// Assigns first, then collapses, so the node is always left collapsed even when
				// the same list is passed again.
				this.childNode = childNode;
				setExpanded(false);
			}

			public
			int getId() {
				return id;
			}

			public
			int getSubject_id() {
				return subject_id;
			}

			public
			int getLevel() {
				return level;
			}

			public
			String getName() {
				return name;
			}

			public
			String getDegree() {
				return degree;
			}

			public
			int getThird_class_id() {
				return third_class_id;
			}

			public
			int getThird_chapter_id() {
				return third_chapter_id;
			}

			public
			int getThird_chapter_parent_id() {
				return third_chapter_parent_id;
			}

			public
			int getSort() {
				return sort;
			}

			public
			int getStatus() {
				return status;
			}

			public
			String getCreate_time() {
				return create_time;
			}

			public
			int getAll_question_count() {
				return all_question_count;
			}

			public
			int getUser_question_count() {
				return user_question_count;
			}

			public
			int getUser_do_status() {
				return user_do_status;
			}

			public
			void setId(int id) {
				this.id = id;
			}

			public
			void setSubject_id(int subject_id) {
				this.subject_id = subject_id;
			}

			public
			void setLevel(int level) {
				this.level = level;
			}

			public
			void setName(String name) {
				this.name = name;
			}

			public
			void setDegree(String degree) {
				this.degree = degree;
			}

			public
			void setThird_class_id(int third_class_id) {
				this.third_class_id = third_class_id;
			}

			public
			void setThird_chapter_id(int third_chapter_id) {
				this.third_chapter_id = third_chapter_id;
			}

			public
			void setThird_chapter_parent_id(int third_chapter_parent_id) {
				this.third_chapter_parent_id = third_chapter_parent_id;
			}

			public
			void setSort(int sort) {
				this.sort = sort;
			}

			public
			void setStatus(int status) {
				this.status = status;
			}

			public
			void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public
			void setAll_question_count(int all_question_count) {
				this.all_question_count = all_question_count;
			}

			public
			void setUser_question_count(int user_question_count) {
				this.user_question_count = user_question_count;
			}

			public
			void setUser_do_status(int user_do_status) {
				this.user_do_status = user_do_status;
			}

			public
			List<ChildBean> get_child() {
				return _child;
			}

			public
			void set_child(List<ChildBean> _child) {
				this._child = _child;
			}

			/**
			 * Third and last level; it extends BaseNode rather than BaseExpandNode, so it has no
			 * expanded state of its own.
			 */
			public static
			class ChildBean extends BaseNode {
				public int id;
				public int subject_id;
				public int level;
				public String name;
				public String degree;
				public int third_class_id;
				public int third_chapter_id;
				public int third_chapter_parent_id;
				public int sort;
				public int status;
				public String create_time;
				public int all_question_count;
				public int user_question_count;
				public int user_do_status;

				public
				int getId() {
					return id;
				}

				public
				int getSubject_id() {
					return subject_id;
				}

				public
				int getLevel() {
					return level;
				}

				public
				String getName() {
					return name;
				}

				public
				String getDegree() {
					return degree;
				}

				public
				int getThird_class_id() {
					return third_class_id;
				}

				public
				int getThird_chapter_id() {
					return third_chapter_id;
				}

				public
				int getThird_chapter_parent_id() {
					return third_chapter_parent_id;
				}

				public
				int getSort() {
					return sort;
				}

				public
				int getStatus() {
					return status;
				}

				public
				String getCreate_time() {
					return create_time;
				}

				public
				int getAll_question_count() {
					return all_question_count;
				}

				public
				int getUser_question_count() {
					return user_question_count;
				}

				public
				int getUser_do_status() {
					return user_do_status;
				}

				public
				void setId(int id) {
					this.id = id;
				}

				public
				void setSubject_id(int subject_id) {
					this.subject_id = subject_id;
				}

				public
				void setLevel(int level) {
					this.level = level;
				}

				public
				void setName(String name) {
					this.name = name;
				}

				public
				void setDegree(String degree) {
					this.degree = degree;
				}

				public
				void setThird_class_id(int third_class_id) {
					this.third_class_id = third_class_id;
				}

				public
				void setThird_chapter_id(int third_chapter_id) {
					this.third_chapter_id = third_chapter_id;
				}

				public
				void setThird_chapter_parent_id(int third_chapter_parent_id) {
					this.third_chapter_parent_id = third_chapter_parent_id;
				}

				public
				void setSort(int sort) {
					this.sort = sort;
				}

				public
				void setStatus(int status) {
					this.status = status;
				}

				public
				void setCreate_time(String create_time) {
					this.create_time = create_time;
				}

				public
				void setAll_question_count(int all_question_count) {
					this.all_question_count = all_question_count;
				}

				public
				void setUser_question_count(int user_question_count) {
					this.user_question_count = user_question_count;
				}

				public
				void setUser_do_status(int user_do_status) {
					this.user_do_status = user_do_status;
				}

				// Leaf node: has no children.
				@Override
				public
				List<BaseNode> getChildNode() {
					return null;
				}
			}
		}
	}

	public
	CheckBean getCheck() {
		// Returns check as stored; null until setCheck runs.
		return check;
	}

	public
	List<ListBean> getList() {
		// Returns the stored list, so adding or removing chapters through it changes this bean's
		// equals and hashCode results.
		return list;
	}

	public
	void setCheck(CheckBean check) {
		this.check = check;
	}

	public
	void setList(List<ListBean> list) {
		// Keeps the caller's reference, so later edits to that list also show up here and change
		// the hash.
		this.list = list;
	}
}
